package app.util

import android.os.Build

/** Whether the app runs on an emulator (the proximity screen animates "arrived" there instead of colouring). */
fun isEmulator(): Boolean = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
        Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
