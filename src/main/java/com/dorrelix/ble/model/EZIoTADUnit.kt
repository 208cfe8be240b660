package com.dorrelix.ble.model

/**
 * One AD unit (sub-device) that a scanned peripheral reports; kept as the scan gives it.
 */
class EZIoTADUnit
