// Stand-in for the server's payment list (no server here): nothing is stored, and no list comes back.
package billingapi

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.mk.base.data.firebase.models.Info
import com.mk.base.data.firebase.models.Payment

class BillingManager(private val ctx: Context) {
    fun currentUser(): FirebaseUser? = FirebaseAuth.getInstance().currentUser

    fun savePayment(payment: Payment) {}

    fun fetchInfo(): Info? = null
}
