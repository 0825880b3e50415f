/*
 * Package-private callback type declaring a single no-argument onShake method.
 */
package top.seldaza.www.brightnessregulator;

interface OnShakeListener {
    void onShake();
}
