package com.dalretra.favoritecontacts;

import android.content.Intent;

/** Helpers shared by the tests. */
final class TestSupport {
    private TestSupport() {
    }

    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
