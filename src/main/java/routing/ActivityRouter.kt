package routing

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.services.health.fitbit.Fitbit
import com.mk.aquafy.services.health.google_fit.GoogleFit
import com.mk.aquafy.services.health.samsung_health.SamsungHealthManager
import sync.SyncListener

/**
 * Passes drinks, weight and goal to Google Fit, Fitbit and Samsung Health. Each service checks its
 * own settings (GOOGLE_FIT*, FITBIT*, SAMSUNG_HEALTH*) and does nothing while it is switched off.
 */
class ActivityRouter(
    private val app: Context,
    val googleFit: GoogleFit,
    val fitbit: Fitbit,
    val samsungHealth: SamsungHealthManager
) {

    fun setSyncListener(listener: SyncListener) = fitbit.setSyncListener(listener)

    fun insertDrink(drink: Drink) {
        googleFit.saveDrink(drink)
        fitbit.saveDrink(drink)
        samsungHealth.insertDrink(drink)
    }

    fun updateDrink(drink: Drink) {
        googleFit.updateDrink(drink)
        fitbit.updateDrink(drink)
        samsungHealth.updateDrink(drink)
    }

    fun deleteDrink(drink: Drink) {
        googleFit.deleteDrink(drink)
        fitbit.deleteDrink(drink)
        samsungHealth.deleteDrink(drink)
    }

    fun updateWeight(weight: Float) {
        googleFit.saveWeight(weight)
        fitbit.saveWeight(weight)
        samsungHealth.insertWeight(weight)
    }

    fun updateGoal(goal: Double) = fitbit.updateDrinkGoal(goal)

    /** Subscribes to or unsubscribes from Google Fit's weight updates as the settings say. */
    fun update() = googleFit.resumeSync()

    fun refresh() = update()

    /** Gives the services the activity for their permission requests and error dialogs. */
    fun attach(activity: Activity) {
        googleFit.attachActivity(activity)
        fitbit.attach(activity)
        samsungHealth.connect(activity)
    }

    fun requestPermission(activity: AppCompatActivity) = attach(activity)

    fun authorizeFitbit() = fitbit.authorize()

    /** The browser's redirect after the Fitbit authorisation. */
    fun handleRedirect(intent: Intent) = fitbit.handleRedirect(intent)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        googleFit.onActivityResult(requestCode, resultCode, data)
        fitbit.onActivityResult(requestCode, resultCode, data)
    }
}
