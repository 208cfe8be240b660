package com.videogo.skinview;

/**
 * The hook inflater the app registers with SkinManager: builds the skinnable views
 * (SkinAppCompatViewInflater) and wraps their context with their theme.
 */
public class SkinViewLayoutInflater extends SkinAppCompatViewInflater {
}
