/*
 * Hosts a bottom-navigation screen. It inflates activity_first through view binding, finds the
 * controller of the nav_host_fragment_activity_main host, and ties both the action bar and the
 * BottomNavigationView to that controller.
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

class FirstActivity_Sosp : AppCompatActivity() {

    private lateinit var binding: ActivityFirstBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFirstBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView: BottomNavigationView = binding.navView

        // Must follow setContentView, since the host is looked up in the inflated layout.
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home, R.id.navigation_modify, R.id.navigation_erase
            )
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Selecting a bottom item navigates to the matching destination, and the selected item
        // follows later navigation.
        navView.setupWithNavController(navController)
    }
}
