package com.bokecc.sskt.base.callback;

/**
 * Template type updates (set and stored only).
 */
public interface OnTemplateTypeUpdateListener {
}
