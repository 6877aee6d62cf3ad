package com.library.widget.refreshlayout;

/**
 * TOP allows pull-down only; BOTH allows pull-down and pull-up.
 */
public enum RefreshLayoutDirection {
    TOP,
    BOTH
}
