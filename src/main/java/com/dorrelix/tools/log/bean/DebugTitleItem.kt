/*
 * A section heading; DebugMainAdapter shows its title in a title row.
 */
package com.dorrelix.tools.log.bean

class DebugTitleItem(var title: String)
