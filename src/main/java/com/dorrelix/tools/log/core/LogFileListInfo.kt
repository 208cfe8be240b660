/*
 * Holds a file together with a name; both can be reassigned.
 */
package com.dorrelix.tools.log.core

import java.io.File

class LogFileListInfo(var file: File, var name: String)
