/*
 * Empty class that only carries the BindingBuildInfo marker annotation.
 */
package com.videogo;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
