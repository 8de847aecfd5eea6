// Stand-in for the Firebase KTX entry point (com.google.firebase:firebase-common-ktx), which no
// registry serves: the object that the product extensions (Firebase.analytics) hang on.
package com.google.firebase.ktx

object Firebase
