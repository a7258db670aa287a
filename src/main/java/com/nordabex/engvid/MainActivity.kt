/*
 * Hosts the app's navigation in one activity and checks for an immediate in-app update. onCreate
 * sets up the window, splash screen and layout, links the toolbar to the NavController, and shows
 * or hides the toolbar for each destination. It then creates the update manager, registers
 * updateListener and calls checkForUpdate, whose success callback may start the update flow. When
 * the listener sees a downloaded state it shows a snackbar whose action completes the install.
 * onDestroy unregisters the same listener.
 */
package com.nordabex.engvid

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.nordabex.engvid.databinding.ActivityMainBinding
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {


    private lateinit var binding: ActivityMainBinding
    private lateinit var appBarConfiguration: AppBarConfiguration

    private lateinit var navController: NavController
    private val updateAvailable = MutableLiveData<Boolean>().apply { value = false }
    private lateinit var appUpdateManager: AppUpdateManager

    private var updateInfo: AppUpdateInfo? = null


    /**
     * Every update message goes through here at debug level under one tag, so they can be filtered
     * together.
     */
    private fun commonLog(message: String) {
        Log.d("message01", message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw behind the system bars; this and the splash install run before
        // super.onCreate, as the splash library requires.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Explicitly dismiss splash screen
        installSplashScreen().setKeepOnScreenCondition { false }

        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.hide()

        // If the container holds no NavHostFragment, onCreate returns here, leaving navController
        // and appUpdateManager unset and skipping the update check.
        val navHostFragment = supportFragmentManager
            .findFragmentById(binding.container.navHostFragmentContentMain.id) as? NavHostFragment
            ?: return
        navController = navHostFragment.navController

        // The graph's start destination is the top-level one and no drawer is attached; when up
        // navigation cannot happen the fallback reports false, so onSupportNavigateUp falls
        // through to super.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)

        // All but the two detail screens clear FLAG_LAYOUT_NO_LIMITS; the category and detail
        // screens hide the toolbar while every other destination shows it.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.nav_category_flex) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                binding.toolbar.visibility = View.GONE
            } else if (destination.id == R.id.nav_details || destination.id == R.id.nav_fav_details) {
                binding.toolbar.visibility = View.GONE
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                binding.toolbar.visibility = View.VISIBLE
            }
        }

        // Any failure creating the manager, registering the listener or starting the check is
        // caught and logged, so the activity still opens.
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager.registerListener(updateListener)
            checkForUpdate()

        } catch (e: Exception) {
            commonLog("update01:Update e1 " + e.message)
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }


    /**
     * The try also covers an early return from onCreate, where reading the unassigned lateinit
     * appUpdateManager throws and is only logged.
     */
    override fun onDestroy() {
        // action when the activity is destroyed
        super.onDestroy()

        // unregister the update listener
        try {
            appUpdateManager.unregisterListener(updateListener)
        } catch (e: Exception) {
            commonLog("update01:Update e2 " + e.message)
        }
    }


    /**
     In-app update
     */
    private val updateListener = InstallStateUpdatedListener { state ->
        commonLog("update01:$state")
        // Only the DOWNLOADED status prompts the user; every other state is just logged.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    private fun checkForUpdate() {

        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        // No failure listener is attached, so if the info request fails nothing is logged and no
        // update starts.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // Example: an update that is available but does not allow the IMMEDIATE type takes
                // the else branch and is never requested.
                updateInfo = appUpdateInfo
                updateAvailable.value = true
                commonLog("update01:Version code available ${appUpdateInfo.availableVersionCode()}")
                // Request the update.
                startForInAppUpdate(updateInfo)
            } else {
                updateAvailable.value = false
                commonLog("update01:Update not available")
            }
        }
    }

    private fun startForInAppUpdate(appUpdateInfo: AppUpdateInfo?) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo!!,
            AppUpdateType.IMMEDIATE,
            this,
            17362
        )
    }

    private fun showUpdateSnackbar() {
        try {
            // Indefinite length keeps the prompt up until the user acts or it is dismissed;
            // RESTART calls completeUpdate to install the downloaded update.
            val snackbar = Snackbar
                .make(binding.coordinator, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART") { appUpdateManager.completeUpdate() }
            snackbar.setActionTextColor(Color.parseColor("#ffff4444"))
            snackbar.show()
        } catch (e: Exception) {
            Log.e("eng", "Error showing update snackbar", e)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
