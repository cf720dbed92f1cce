/*
 * An empty subclass of AndroidX FileProvider that inherits all its file-sharing behaviour
 * unchanged.
 */
package com.ralrato.cygnus_app_hybrid

import androidx.core.content.FileProvider

class BuglyFileProvider : FileProvider()
