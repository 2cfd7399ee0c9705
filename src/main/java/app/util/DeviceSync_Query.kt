package app.util

import android.content.Context
import com.google.firebase.firestore.Query
import com.zebra.mdna.dg.TrackingService

/** The site-location documents of the customer's site with this name (collection and field names are hidden: ""). */
object DeviceSync_Query {
    private const val LOCATIONS = ""
    private const val SITE_NAME = ""

    fun lookup(context: Context, siteName: String): Query =
        TrackingService.getFirebaseFirestore().collection(DeviceInfoCollector.getCollectionName())
            .document(DeviceInfoCollector.getSiteCode(context))
            .collection(LOCATIONS)
            .whereEqualTo(SITE_NAME, siteName)
}
