// Stand-in for AMap search's input tip (a suggestion while typing).
package com.amap.api.services.help;

/**
 * Carries no name or point, unlike AMap's Tip.
 */
public class Tip {
}
