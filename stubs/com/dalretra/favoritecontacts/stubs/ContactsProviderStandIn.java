/*
 * Stand-in for the phone's Contacts provider (authority com.android.contacts), which belongs to the
 * phone and which Robolectric does not have. It is for tests only: a test registers it with
 * Robolectric.setupContentProvider, fills it through insert and hands the picker's result back.
 * It keeps contacts and their phone numbers in an in-memory SQLite database and answers the URIs,
 * columns and selections that the app reads: contacts/<id> (_id, display_name, has_phone_number)
 * and data/phones (data1, display_name, contact_id).
 */
package com.dalretra.favoritecontacts.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactsProviderStandIn extends ContentProvider {

    private static final int CONTACTS = 1, CONTACT = 2, PHONES = 3;
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        matcher.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        matcher.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT);
        matcher.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
        db.execSQL("CREATE TABLE phone_data (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT)");
        // As on the phone, has_phone_number is derived from the phone rows, and a phone row carries
        // its contact's display_name.
        db.execSQL("CREATE VIEW contacts AS SELECT _id, display_name, EXISTS (SELECT 1 FROM phone_data"
                + " WHERE contact_id = c._id) AS has_phone_number FROM raw_contacts c");
        db.execSQL("CREATE VIEW phones AS SELECT p._id, p.contact_id, p.data1, c.display_name"
                + " FROM phone_data p JOIN raw_contacts c ON c._id = p.contact_id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (matcher.match(uri)) {
            case CONTACT:
                return db.query("contacts", projection, "_id = ?", new String[]{uri.getLastPathSegment()}, null, null, sortOrder);
            case CONTACTS:
                return db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder);
            case PHONES:
                return db.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /** contacts takes display_name; data/phones takes contact_id and data1 (the number). */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = matcher.match(uri) == PHONES ? "phone_data" : "raw_contacts";
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table, null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
