// Stand-in for the Firebase Analytics KTX extension (com.google.firebase:firebase-analytics-ktx),
// which no registry serves: the analytics instance of the default Firebase app.
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
