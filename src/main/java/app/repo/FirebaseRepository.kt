/*
 * Keeps one signed-in user's hydration data in Firestore under the user document's apps
 * subcollection, and handles anonymous and Google sign-in around it. The app document holds the
 * drink profile, with a history subcollection of one day document per date and a templates
 * subcollection of drink templates. Public methods start Firestore or auth tasks, and private
 * callbacks then post to LiveData, notify the SignInListener, update the ActivityRouter, or ask
 * the RemoteComponent to refresh. Failures on most paths are posted to one shared error LiveData
 * and logged. Every document path is built from the current auth uid, and a successful sign-in
 * creates any missing user and app documents.
 */
package app.repo

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.ui.PreferenceHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Transaction
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.mk.aquafy.data.FireAnalytics
import com.mk.aquafy.data.models.App
import com.mk.aquafy.data.models.Day
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.AuthOption
import com.mk.aquafy.utilities.DrinkDefaults
import com.mk.aquafy.utilities.RemoteComponent
import com.mk.base.data.firebase.models.UserAccount
import routing.ActivityRouter
import sync.SyncListener
import app.drinks.saveDrinks
import va.AppIdHolder
import wa.AuthException
import repository.SignInListener
import timber.log.Timber
import app.hydration.StatsCalculator
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.tasks.await

/**
 * The app context is used only to build default drink templates. healthServices receives drink,
 * goal and weight changes and reports drink edits made outside this class. remote is asked to
 * refresh after most writes.
 */
class FirebaseRepository(
    private val app: Context,
    private val healthServices: ActivityRouter,
    private val remote: RemoteComponent
) {

    /**
     * Set by setListener and cleared by clearListener; while it is null, every auth outcome is
     * dropped without a notice.
     */
    private var listener: SignInListener? = null

    init {
        // Runs before the property initializers that follow, so the app id is registered as soon
        // as the repository is built.
        AppIdHolder.set(APP_ID)
    }

    /**
     * Its uid decides every document path, through getDocumentUser.
     */
    private val auth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Callbacks report failures here with postValue, which may be called off the main thread; a
     * new error replaces the one held before.
     */
    private val errorLiveData = MutableLiveData<Exception>()

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    init {
        // Drink edits that healthServices reports are written to today's day document with
        // sendToCloud false, so the same change is not sent back to healthServices.
        healthServices.setSyncListener(object : SyncListener {
            override fun onDrinkChanged(newDrink: Drink, oldDrink: Drink) {
                updateDrinkEntry(newDrink, oldDrink, sendToCloud = false)
            }
        })
    }

    fun getCurrentUser(): FirebaseUser? {
        return auth.currentUser
    }

    fun isSignedIn(): Boolean {
        return auth.currentUser != null
    }

    // true only while a user is signed in and FirebaseUser.isAnonymous holds for that user
    val isSignedInAnonymously: Boolean
        get() = isSignedIn() && auth.currentUser?.isAnonymous == true

    fun setListener(listener: SignInListener) {
        this.listener = listener
    }

    fun clearListener() {
        this.listener = null
    }

    fun signInAnonymously() {
        // The outcome goes to the private callbacks below; success also creates the user documents
        // when they are missing.
        auth.signInAnonymously()
            .addOnFailureListener { onAnonymousSignInFailed(it) }
            .addOnSuccessListener { onAnonymousSignInSucceeded(it) }
    }

    fun startGoogleSignIn(activity: Activity) {
        // The result arrives in the Activity's onActivityResult, which must pass it to
        // handleSignInResult; request code 8882 selects plain sign-in there.
        val googleSignInClient = GoogleSignIn.getClient(activity, buildGoogleSignInOptions())
        activity.startActivityForResult(googleSignInClient.signInIntent, 8882)
    }

    private fun signOutGoogle(activity: Activity) {
        val googleSignInClient = GoogleSignIn.getClient(activity, buildGoogleSignInOptions())
        googleSignInClient.signOut()
    }

    private fun buildGoogleSignInOptions(): GoogleSignInOptions {
        // The ID token is requested because handleSignInResult turns account.idToken into a
        // Firebase credential.
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_OAUTH_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
    }

    fun startGoogleLink(activity: Activity) {
        val googleSignInClient = GoogleSignIn.getClient(activity, buildGoogleSignInOptions())
        // Same Google flow as startGoogleSignIn, but request code 8883 makes handleSignInResult
        // link the account to the current user instead of signing in.
        activity.startActivityForResult(googleSignInClient.signInIntent, 8883)
    }

    fun handleSignInResult(act: Activity, requestCode: Int, intent: Intent?) {
        try {
            // getResult throws ApiException when the Google flow failed or was cancelled, and that
            // is reported through onSignInFailed. Request codes other than 8882 and 8883 are
            // ignored.
            val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
            val account = task.getResult(ApiException::class.java)
            when (requestCode) {
                8882 -> signInWithCredential(GoogleAuthProvider.getCredential(account?.idToken, null))

                8883 -> linkCredential(GoogleAuthProvider.getCredential(account?.idToken, null))
            }
        } catch (e: ApiException) {
            listener?.onSignInFailed(e)
        }
    }

    fun signOut(act: Activity) {
        // Signs out of the Google client first, then Firebase; the SignInListener is not notified
        // on this path.
        signOutGoogle(act)
        FirebaseAuth.getInstance().signOut()
    }

    // calls deletion methods individually
    // a failure stops the rest and reaches the caller
    suspend fun deleteAll() {
        // Subcollections go first because deleting a Firestore document does not remove its
        // subcollections. Each step commits its own batch, so data already deleted stays deleted
        // if a later step throws.
        deleteAllDrinkTemplates()
        deleteHistory()
        deleteApp()
    }

    // -------------------------------------------------------------------------
    // DATA MUTATION
    // -------------------------------------------------------------------------

    fun addDrink(drink: Drink, date: LocalDate): MutableLiveData<String> {
        // Receives drink.id only after the drink is stored; it stays empty if the day read or any
        // write does not succeed.
        val savedDrinkId = MutableLiveData<String>()
        // Later decides whether the day widgets are refreshed.
        val isToday = date == LocalDate.now()
        val documentHistoryDay = getDocumentHistoryDay(date)
        // The day must be read first because update fails on a missing document; a missing day is
        // created with a computed goal before the drink is appended.
        documentHistoryDay.get().addOnSuccessListener { snapshot ->
            onDaySnapshotForSave(date, drink, savedDrinkId, isToday, snapshot)
        }
        return savedDrinkId
    }

    fun deleteDrinkForDate(drink: Drink, date: LocalDate) {
        // arrayRemove removes only elements equal to the serialized drink, so every field must
        // match the stored entry; healthServices is told only after the removal succeeds.
        getDocumentHistoryDay(date)
            .update("drinks", FieldValue.arrayRemove(drink))
            .addOnSuccessListener { taskResult -> onDrinkDeleted(drink, taskResult) }
            .addOnFailureListener { e -> onDrinkDeleteFailed(e) }
    }

    fun updateDrinkEntry(
        drink: Drink,
        originalDrink: Drink,
        date: LocalDate = LocalDate.now(),
        sendToCloud: Boolean = true
    ) {
        // The old entry is removed and the new one added as two separate updates. For example,
        // editing a 250 ml drink to 300 ml removes the entry that matches the 250 ml object field
        // by field, then adds the 300 ml object.
        getDocumentHistoryDay(date)
            .update("drinks", FieldValue.arrayRemove(originalDrink))
        getDocumentHistoryDay(date)
            .update("drinks", FieldValue.arrayUnion(drink))
            .addOnFailureListener { e -> onDrinkUpdateFailed(e) }
        // False when the edit came from healthServices through the sync listener set up in init.
        if (sendToCloud) {
            healthServices.updateDrink(drink)
        }
    }

    fun addTemplate(drink: Drink): MutableLiveData<String> {
        val savedDrinkId = MutableLiveData<String>()
        // add lets Firestore generate the document id, which is then posted to the returned
        // LiveData.
        getCollectionDrinkTemplates().add(drink)
            .addOnSuccessListener { documentReference ->
                onTemplateSaved(savedDrinkId, documentReference)
            }
            .addOnFailureListener { e -> onTemplateSaveFailed(e) }
        return savedDrinkId
    }

    fun updateTemplate(drink: Drink) {
        // set replaces the whole template document at drink.id; an id with no document behind it
        // creates a new template under that id.
        getCollectionDrinkTemplates().document(drink.id).set(drink)
            .addOnSuccessListener { onTemplateUpdated(it) }
            .addOnFailureListener { e -> onTemplateUpdateFailed(e) }
    }

    fun deleteTemplate(drink: Drink) {
        // Firestore reports success for this delete even when no document has that id.
        getCollectionDrinkTemplates().document(drink.id).delete()
            .addOnSuccessListener { onTemplateDeleted(it) }
            .addOnFailureListener { e -> onTemplateDeleteFailed(e) }
    }

    fun updateDay(date: LocalDate = LocalDate.now(), keyValues: Map<String, Any>) {
        val isToday = date == LocalDate.now()
        // For today, a new goal is also stored as the reminder fallback goal. The value must be a
        // Double, so 2500.0 is stored as 2500; any other type makes the cast throw.
        if (isToday && keyValues.containsKey("goal")) {
            PreferenceHelper.putLong(
                Preference.REMINDER_FALLBACK_GOAL,
                (keyValues["goal"] as Double).toLong()
            )
        }
        val documentHistoryDay = getDocumentHistoryDay(date)
        // update changes only the given keys and fails if the day document does not exist yet.
        documentHistoryDay.update(keyValues)
            .addOnSuccessListener { onDayUpdated(isToday, it) }
            .addOnFailureListener { e -> onDayUpdateFailed(e) }
    }

    fun saveDrinkProfile(drinkProfile: DrinkProfile) {
        // Replaces the whole drinkProfile field; on success the profile's weight is sent to
        // healthServices.
        getDocumentApp().update("drinkProfile", drinkProfile)
            .addOnSuccessListener { onProfileSaved(drinkProfile, it) }
            .addOnFailureListener { e -> onProfileSaveFailed(e) }
    }

    // Updates single fields of the stored drink profile
    fun updateDrinkProfile(keyValues: Map<String, Any>) {
        // Keys become dotted field paths so only those nested fields change. For example,
        // {weightKg=70} updates drinkProfile.weightKg and leaves the rest of the profile as it
        // was.
        val profileFields = LinkedHashMap<String, Any>()
        for ((key, value) in keyValues) {
            profileFields["drinkProfile.$key"] = value
        }
        getDocumentApp().update(profileFields)
            .addOnFailureListener { e -> onProfileUpdateFailed(e) }
    }

    // -------------------------------------------------------------------------
    // LIVE DATA OBSERVERS
    // -------------------------------------------------------------------------

    fun getHistoryLive(): MutableLiveData<List<Day>> {
        val liveData = MutableLiveData<List<Day>>()
        // The listener stays registered and posts a new list after every change to the history
        // collection.
        getCollectionHistory().addSnapshotListener { documentSnapshot, e ->
            onHistoryQuery(liveData, documentSnapshot, e)
        }
        return liveData
    }

    fun getDrinkProfileLive(): MutableLiveData<DrinkProfile> {
        val liveData = MutableLiveData<DrinkProfile>()
        // Posts a default DrinkProfile when the app document or its profile field is missing.
        getDocumentApp().addSnapshotListener { documentSnapshot, e ->
            onDrinkProfileDocument(liveData, documentSnapshot, e)
        }
        return liveData
    }

    fun getDrinksLive(): MutableLiveData<List<Drink>> {
        val liveData = MutableLiveData<List<Drink>>()
        // Every template change also triggers remote.refresh and saveDrinks through onDrinksQuery.
        getCollectionDrinkTemplates().addSnapshotListener { qsnap, e ->
            onDrinksQuery(liveData, qsnap, e)
        }
        return liveData
    }

    fun getHistoryDayLive(date: LocalDate = LocalDate.now()): MutableLiveData<Day> {
        val liveData = MutableLiveData<Day>()
        val documentHistoryDay = getDocumentHistoryDay(date)
        // Posts null when the day document does not exist or the listener fails, so observers see
        // the missing state.
        documentHistoryDay.addSnapshotListener { documentSnapshot, e ->
            onDayDocumentChanged(liveData, documentSnapshot, e)
        }
        return liveData
    }

    fun getHistoryDayFromDateLive(date: LocalDate): MutableLiveData<Day> {
        val liveData = MutableLiveData<Day>()
        // Unlike getHistoryDayLive, nothing is posted while the document is missing or on error,
        // so observers keep the last value.
        getDocumentHistoryDay(date).addSnapshotListener { snap, e ->
            onDayDocumentLoaded(liveData, snap, e)
        }
        return liveData
    }

    // -------------------------------------------------------------------------
    // ONE-TIME FETCHES
    // -------------------------------------------------------------------------

    fun fetchDrinkProfile(callback: (DrinkProfile?) -> Unit) {
        // Only a successful task supplies a snapshot. An exception that is not a
        // FirebaseFirestoreException arrives as a null error with a null snapshot, so the callback
        // then receives a default profile rather than null.
        getDocumentApp().get().addOnCompleteListener { t -> onDrinkProfileFetched(callback, t.takeIf { it.isSuccessful }?.result, t.exception as? FirebaseFirestoreException) }
    }

    // Get the drink profile directly
    suspend fun getDrinkProfileRaw(): DrinkProfile {
        return try {
            val documentApp = getDocumentApp()
            // await suspends until the read ends and throws on failure; that and any mapping error
            // end in the catch.
            val snap = documentApp.get().await()
            val app = snap.toObject(App::class.java)
            // A missing document or profile also yields DrinkProfile(), so callers cannot tell
            // that case from an error.
            app?.drinkProfile ?: DrinkProfile()
        } catch (e: Exception) {
            errorLiveData.postValue(e)
            Timber.d(e)
            DrinkProfile()
        }
    }

    suspend fun getDrinkTemplatesRaw(): List<Drink> {
        return try {
            // Each mapped template has its id overwritten with its Firestore document id.
            getCollectionDrinkTemplates().get().await()
                .documents
                .mapNotNull { doc ->
                    doc.toObject(Drink::class.java)
                        ?.also { drink -> drink.id = doc.id }
                }
        } catch (e: Exception) {
            errorLiveData.postValue(e)
            Timber.d(e)
            emptyList()
        }
    }

    suspend fun getFullHistoryDayRaw(date: LocalDate): Day {
        return try {
            // A day with no document maps to null and falls back to Day(); the id is set only when
            // a document was found.
            getDocumentHistoryDay(date)
                .get()
                .await()
                ?.let { snapshot ->
                    snapshot.toObject(Day::class.java)
                        ?.also { it.id = snapshot.id }
                }
                ?: Day()
        } catch (e: Exception) {
            errorLiveData.postValue(e)
            Timber.d(e)
            Day()
        }
    }

    suspend fun checkGoalAchieved(date: LocalDate): Boolean {
        // Fetch errors also give Day(), so the result then depends on the defaults of that object.
        val day = getFullHistoryDayRaw(date)
        // For example, drinks of 250 and 500 sum to 750, which is below a goal of 2000, so the
        // result is false; a total equal to the goal counts as achieved.
        val totalDrank = day.drinks.sumOf { drink -> drink.capacityInMlRaw }
        return totalDrank >= day.goal
    }

    // -------------------------------------------------------------------------
    // PRIVATE — AUTH CALLBACKS
    // -------------------------------------------------------------------------

    private fun onAnonymousSignInSucceeded(authResult: AuthResult) {
        // The listener hears of success before the user documents exist, since ensureUserDocuments
        // runs its transaction asynchronously.
        listener?.onSignInSucceeded(authResult)
        ensureUserDocuments()
        // Analytics
        authResult.additionalUserInfo?.let { userInfo ->
            if (userInfo.isNewUser) {
                // isNewUser separates a first sign-up from a returning login; when
                // additionalUserInfo is null, nothing is logged.
                FireAnalytics.logSignUp(AuthOption.ANONYMOUS)
            } else {
                FireAnalytics.logLogin()
            }
        }

    }

    private fun onAnonymousSignInFailed(e: java.lang.Exception) {
        listener?.onSignInFailed(e)
    }

    private fun onGoogleSignInSucceeded(authResult: AuthResult) {
        listener?.onSignInSucceeded(authResult)
        // Same order as the anonymous path: notify, then create missing documents, then log.
        ensureUserDocuments()
        // Analytics
        authResult.additionalUserInfo?.let { userInfo ->
            if (userInfo.isNewUser) {
                FireAnalytics.logSignUp(AuthOption.GOOGLE)
            } else {
                FireAnalytics.logLogin()
            }
        }
    }

    private fun onGoogleSignInFailed(e: java.lang.Exception) {
        listener?.onSignInFailed(e)
    }

    private fun onLinkSucceeded(authResult: AuthResult) {
        // Linking keeps the current user's uid, so the user documents are not created again here.
        listener?.onLinkSucceeded(authResult)
        authResult.additionalUserInfo?.let { userInfo ->
            if (userInfo.isNewUser) {
                FireAnalytics.logSignUp(AuthOption.GOOGLE_LINKED)
            } else {
                FireAnalytics.logLogin()
            }
        }
    }

    private fun onLinkFailed(e: java.lang.Exception) {
        listener?.onLinkFailed(e)
    }

    /**
     * Used only for failures of the ensureUserDocuments transaction; it logs and posts the error
     * but does not notify the SignInListener.
     */
    private fun onSignInFailed(e: Exception) {
        errorLiveData.postValue(e)
        Timber.d(e)
    }

    // -------------------------------------------------------------------------
    // PRIVATE — FIRESTORE CALLBACKS
    // -------------------------------------------------------------------------

    private fun onHistoryQuery(
        liveData: MutableLiveData<List<Day>>,
        querySnapshot: QuerySnapshot?,
        error: FirebaseFirestoreException?
    ) {
        // On error the list LiveData is left unchanged; only errorLiveData receives the exception.
        if (error != null) {
            errorLiveData.postValue(error)
            Timber.d(error)
            return
        }
        // toObjects keeps document order, so index i of historyDays matches the i-th document and
        // takes its id.
        val historyDays = querySnapshot?.toObjects(Day::class.java)
        querySnapshot?.forEachIndexed { index, dayDocument ->
            val historyDay = historyDays?.get(index)
                ?: return@forEachIndexed
            historyDay.id = dayDocument.id
        }
        historyDays?.let {
            liveData.postValue(it)
        }
    }

    private fun onDrinkProfileDocument(
        liveData: MutableLiveData<DrinkProfile>,
        documentSnapshot: DocumentSnapshot?,
        error: FirebaseFirestoreException?
    ) {
        if (error != null) {
            errorLiveData.postValue(error)
            Timber.d(error)
            return
        }
        // A missing document and a null drinkProfile field both post DrinkProfile().
        val drinkProfile = documentSnapshot?.toObject(App::class.java)?.drinkProfile
            ?: DrinkProfile()
        liveData.postValue(drinkProfile)
    }

    private fun onDrinksQuery(
        liveData: MutableLiveData<List<Drink>>,
        querySnapshot: QuerySnapshot?,
        error: FirebaseFirestoreException?
    ) {
        if (error != null) {
            errorLiveData.postValue(error)
            Timber.d(error)
            return
        }
        val drinks = querySnapshot?.toObjects(Drink::class.java)
        querySnapshot?.forEachIndexed { index, drinkDocument ->
            val drink = drinks?.get(index) ?: return@forEachIndexed
            drink.id = drinkDocument.id
        }
        // remote.refresh and saveDrinks run before the list is posted, on every snapshot including
        // the first.
        drinks?.let { safeDrinks ->
            remote.refresh()
            saveDrinks(safeDrinks)
            liveData.postValue(safeDrinks)
        }
    }

    private fun onDrinkProfileFetched(
        callback: (DrinkProfile?) -> Unit,
        documentSnapshot: DocumentSnapshot?,
        error: FirebaseFirestoreException?
    ) {
        // The callback gets null only for Firestore errors; callers then apply their own default,
        // as onDaySnapshotForSave does.
        if (error != null) {
            errorLiveData.postValue(error)
            Timber.d(error)
            callback.invoke(null)
            return
        }
        val drinkProfile = documentSnapshot?.toObject(App::class.java)?.drinkProfile
            ?: DrinkProfile()
        callback.invoke(drinkProfile)
    }

    private fun onDayDocumentChanged(
        liveData: MutableLiveData<Day>,
        documentSnapshot: DocumentSnapshot?,
        error: FirebaseFirestoreException?
    ) {
        if (error != null) {
            // Observers see null on error, as they do for a missing document.
            liveData.postValue(null)
            errorLiveData.postValue(error)
            Timber.d(error)
            return
        }
        val historyDay = documentSnapshot?.let { snapshot ->
            snapshot.toObject(Day::class.java)?.also { it.id = snapshot.id }
        }
        liveData.postValue(historyDay)
    }

    private fun onDayDocumentLoaded(
        liveData: MutableLiveData<Day>,
        documentSnapshot: DocumentSnapshot?,
        error: FirebaseFirestoreException?
    ) {
        if (error != null) {
            errorLiveData.postValue(error)
            Timber.d(error)
            return
        }
        // A null snapshot, or a document that does not exist and so maps to null, returns without
        // posting.
        val snapshot = documentSnapshot ?: return
        val historyDay: Day = snapshot.toObject(Day::class.java)
            ?: return
        historyDay.id = snapshot.id
        liveData.postValue(historyDay)
    }

    // -------------------------------------------------------------------------
    // PRIVATE — FIRESTORE UPDATE CALLBACKS
    // -------------------------------------------------------------------------

    private fun onDaySnapshotForSave(
        date: LocalDate,
        drink: Drink,
        savedDrinkId: MutableLiveData<String>,
        isToday: Boolean,
        snapshot: DocumentSnapshot
    ) {
        // A missing day is created with a goal computed from the current drink profile, and the
        // drink is added only after that set succeeds.
        if (!snapshot.exists()) {
            // create new document for date, include drink
            fetchDrinkProfile { drinkProfile ->
                val profile = drinkProfile ?: DrinkProfile()
                val day = Day(StatsCalculator.calculateGoal(profile))
                saveDayWithCallback(
                    date,
                    day
                ) { saveDrinkToHistory(date, drink, savedDrinkId, isToday) }
                // The goal goes to healthServices and to the preference immediately, without
                // waiting for the day document to be written.
                healthServices.updateGoal(day.goal)
                PreferenceHelper.putLong(
                    Preference.REMINDER_FALLBACK_GOAL,
                    day.goal.toLong()
                )
            }
        } else {
            // update document with drink
            saveDrinkToHistory(date, drink, savedDrinkId, isToday)
        }
    }

    private fun saveDayWithCallback(
        date: LocalDate,
        day: Day,
        callback: () -> Unit
    ) {
        // set creates or overwrites the day. The callback runs only on success, so if the set
        // fails the drink is not added.
        getDocumentHistoryDay(date)
            .set(day)
            .addOnSuccessListener { callback.invoke() }
    }

    private fun saveDrinkToHistory(
        date: LocalDate,
        drink: Drink,
        savedDrinkId: MutableLiveData<String>,
        isToday: Boolean
    ) {
        // arrayUnion skips an element equal to one already in the array, so adding an identical
        // drink twice stores it once.
        getDocumentHistoryDay(date)
            .update("drinks", FieldValue.arrayUnion(drink))
            .addOnSuccessListener { onDrinkSaved(savedDrinkId, drink, isToday, it) }
    }

    private fun onDrinkSaved(
        savedDrinkId: MutableLiveData<String>,
        drink: Drink,
        isToday: Boolean,
        it: Void?
    ) {
        // Posts drink.id as the caller set it; this path assigns no id.
        savedDrinkId.postValue(drink.id)
        healthServices.insertDrink(drink)
        // Day widgets are refreshed only for today's date, while remote.refresh runs for every
        // date.
        if (isToday) {
            remote.updateDayWidgets()
        }
        remote.refresh()
    }

    private fun onDrinkDeleted(drink: Drink, taskResult: Void?) {
        // Runs only after the Firestore removal succeeds, so healthServices keeps the drink if the
        // removal fails.
        healthServices.deleteDrink(drink)
    }

    private fun onDrinkDeleteFailed(e: Exception) {
        errorLiveData.postValue(e)
        Timber.d(e)
    }

    private fun onTemplateSaved(savedDrinkId: MutableLiveData<String>, documentReference: DocumentReference) {
        savedDrinkId.postValue(documentReference.id)
        remote.refresh()
    }

    private fun onTemplateSaveFailed(e: Exception) {
        errorLiveData.postValue(e)
        Timber.d(e)
    }

    private fun onTemplateUpdated(it: Void?) {
        remote.refresh()
    }

    private fun onTemplateUpdateFailed(e: Exception) {
        errorLiveData.postValue(e)
        Timber.d(e)
    }

    private fun onTemplateDeleted(it: Void?) {
        remote.refresh()
    }

    private fun onTemplateDeleteFailed(e: Exception) {
        errorLiveData.postValue(e)
        Timber.d(e)
    }

    private fun onDrinkUpdateFailed(e: Exception) {
        errorLiveData.postValue(e)
        Timber.d(e)
    }

    private fun onDayUpdated(isToday: Boolean, taskResult: Void?) {
        // Edits to past days skip the refresh.
        if (isToday) {
            remote.refresh()
        }
    }

    private fun onDayUpdateFailed(e: Exception) {
        errorLiveData.postValue(e)
        Timber.d(e)
    }

    private fun onProfileSaved(drinkProfile: DrinkProfile, taskResult: Void?) {
        // weightKg is converted to Float for healthServices.
        healthServices.updateWeight(drinkProfile.weightKg.toFloat())
    }

    private fun onProfileSaveFailed(e: Exception) {
        errorLiveData.postValue(e)
        Timber.d(e)
    }

    private fun onProfileUpdateFailed(e: Exception) {
        errorLiveData.postValue(e)
        Timber.d(e)
    }

    // -------------------------------------------------------------------------
    // PRIVATE — FIREBASE REFERENCES
    // -------------------------------------------------------------------------

    // deletes every drink template document
    private suspend fun deleteAllDrinkTemplates() {
        // Templates are read first because the batch needs the concrete document references it
        // will delete.
        val templateDocuments = getCollectionDrinkTemplates().get().await().documents

        Firebase.firestore.runBatch { writeBatch ->
            addDeleteTemplateOps(templateDocuments, writeBatch)
        }.await()
    }

    private fun getCollectionDrinkTemplates(): CollectionReference {
        return getDocumentApp().collection(App.COLLECTION_TEMPLATES)
    }

    private fun addDeleteTemplateOps(
        templateDocuments: List<DocumentSnapshot>,
        writeBatch: WriteBatch
    ) {
        templateDocuments.forEach { drinkTemplate ->
            val drinkDoc = getCollectionDrinkTemplates().document(drinkTemplate.id)
            writeBatch.delete(drinkDoc)
        }
    }


    // deletes every history day document
    private suspend fun deleteHistory() {
        // Reads every day document, then deletes them all in one batch, which commits all of its
        // deletes or none.
        val documents = getCollectionHistory().get().await().documents

        Firebase.firestore.runBatch { writeBatch ->
            addDeleteHistoryOps(documents, writeBatch)
        }.await()
    }

    private fun getCollectionHistory(): CollectionReference {
        return getDocumentApp().collection(App.COLLECTION_HISTORY)
    }

    private fun addDeleteHistoryOps(
        documents: List<DocumentSnapshot>,
        writeBatch: WriteBatch
    ) {
        documents.forEach { historyDoc ->
            val document = getCollectionHistory().document(historyDoc.id)
            writeBatch.delete(document)
        }
    }


    // delete app document
    private suspend fun deleteApp() {
        // Removed only after both subcollections are gone.
        getDocumentApp().delete().await()
    }

    private fun getDocumentApp(): DocumentReference {
        // Every data path hangs off the signed-in user, so this throws whenever getDocumentUser
        // does.
        return getDocumentUser().collection("apps").document(APP_ID)
    }


    // stores history days
    private fun getDocumentHistoryDay(date: LocalDate): DocumentReference {
        // The document id is the date as ISO year-month-day text, so each calendar day maps to one
        // document and the ids sort in date order.
        return getCollectionHistory()
            .document(date.format(DateTimeFormatter.ISO_DATE))
    }

    private fun ensureUserDocuments() {
        // A transaction is used so the existence checks and the writes stay consistent if two
        // sign-ins race; Firestore retries it on contention.
        Firebase.firestore
            .runTransaction { transaction ->
                initializeUserTransaction(transaction)
            }
            .addOnFailureListener { e ->
                onSignInFailed(e)
            }
    }

    private fun initializeUserTransaction(transaction: Transaction) {
        // Firestore transactions need all reads before any write, so both documents are read
        // first.
        val userDoc = transaction.get(getDocumentUser())
        val userExists = userDoc.exists()
        val appDoc = transaction.get(getDocumentApp())
        val appExists = appDoc.exists()

        if (!userExists) {
            transaction.set(getDocumentUser(), UserAccount())
        }
        if (!appExists) {
            transaction.set(getDocumentApp(), App())
        }
        // Default templates are added only together with a new app document, so an existing user's
        // templates are not reset here.
        if (!appExists) {
            val drinkTemplates = getCollectionDrinkTemplates()
            val defaultTemplates = DrinkDefaults.createDefaultDrinks(app)
            for (drinkTemplate in defaultTemplates) {
                // document() with no argument gives each default template a new random id.
                transaction.set(drinkTemplates.document(), drinkTemplate)
            }
        }
    }

    private fun getDocumentUser(): DocumentReference {
        val db = Firebase.firestore
        // Throws AuthException when nobody is signed in. Methods that build a path outside a try
        // pass it to their caller, while the Raw fetches catch it and return defaults.
        val userId = auth.uid ?: throw AuthException()
        val usersCollection = db.collection("users")
        return usersCollection.document(userId)
    }

    private fun linkCredential(credential: AuthCredential) {
        val user = auth.currentUser
        // With no current user, nothing is started and the listener is not called.
        user?.linkWithCredential(credential)
            ?.addOnFailureListener { e -> onLinkFailed(e) }
            ?.addOnSuccessListener { authResult -> onLinkSucceeded(authResult) }
    }

    private fun signInWithCredential(credential: AuthCredential?) {
        // A null credential reports onSignInAborted instead of starting a sign-in.
        credential?.let {
            auth.signInWithCredential(it)
                .addOnFailureListener { e -> onGoogleSignInFailed(e) }
                .addOnSuccessListener { authResult -> onGoogleSignInSucceeded(authResult) }
        }
            ?: run {
                listener?.onSignInAborted()
            }
    }

    companion object {
        /**
         * The last dot-separated segment of the package-style name, used as the app document id
         * and registered with AppIdHolder.
         */
        private val APP_ID = "com.mk.aquafy".split(".").last()
    }
}
