// Stand-in for the Audience Network banner view (not the real library): the app only declares a field of this type.
package com.facebook.ads;

/**
 * Empty class here, unlike the real AdView, which is a view.
 */
public class AdView {
}
