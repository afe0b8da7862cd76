/*
 * Text styles of the SDK screens. The title styles are named both ways the callers spell them.
 */
package com.gallator.android.alcore.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val GallatorTitleSRegular = TextStyle(fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 22.sp)
val GallatorTitleMRegular = TextStyle(fontWeight = FontWeight.Normal, fontSize = 20.sp, lineHeight = 26.sp)
val GallatorTitleXLRegular = TextStyle(fontWeight = FontWeight.Normal, fontSize = 28.sp, lineHeight = 34.sp)

@get:JvmName("getLowerGallatorTitleSRegular")
val gallatorTitleSRegular = GallatorTitleSRegular
