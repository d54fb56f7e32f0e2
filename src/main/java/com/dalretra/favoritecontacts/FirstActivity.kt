/*
 * A host activity that sets up a layout holding a bottom navigation bar and a navigation host,
 * then connects one NavController to both the action bar and that bar. Home, modify and erase are
 * treated as top-level destinations, so none of them shows an Up arrow.
 */
package com.dalretra.favoritecontacts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.dalretra.favoritecontacts.databinding.ActivityFirstBinding
import com.google.android.material.bottomnavigation.BottomNavigationView

class FirstActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFirstBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFirstBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView: BottomNavigationView = binding.navView

        // The lookup by view id only works after setContentView, and it throws if that id is not a
        // navigation host.
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration.Builder(
                setOf(R.id.navigation_home, R.id.navigation_modify, R.id.navigation_erase))
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }.
                build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Selecting a bottom-bar item navigates to the destination with the same id, so the menu
        // item ids must match the graph's destination ids.
        navView.setupWithNavController(navController)
    }
}
