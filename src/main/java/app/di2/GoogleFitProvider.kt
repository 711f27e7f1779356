/*
 * Sets up Google Fit and Fitbit access. It builds FitnessOptions that grant read and write on
 * hydration and weight, looks up the signed-in account for those options, and creates a
 * FitbitService configured from string resources.
 */
package app.di2

import android.content.Context
import app.fitbit.FitbitService
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.mk.aquafy.R

object GoogleFitProvider {
    /**
     * Read and write are added as separate entries for each data type, so both permissions are
     * requested for hydration and for weight.
     */
    fun buildFitnessOptions(): FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_HYDRATION, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.TYPE_HYDRATION, FitnessOptions.ACCESS_WRITE)
        .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
        .build()

    fun getSignedInAccount(ctx: Context, options: FitnessOptions) = GoogleSignIn.getAccountForExtension(ctx, options)

    /**
     * Passes the client id, the secret and the redirect URI, each read from string resources, to
     * FitbitService by position in that order.
     */
    fun createFitbitClient(ctx: Context) = FitbitService(
        ctx,
        ctx.getString(R.string.fitbit_client_id),
        ctx.getString(R.string.fitbit_client_secret),
        ctx.getString(R.string.fitbit_redirect_uri)
    )
}
