/*
 * Callback the settings screen calls when either of its two switches toggles.
 */
package top.seldaza.www.brightnessregulator;

public interface onDataChangeListener{
    public void vir_change(boolean use_ps_vir);
    public void vibrate_ps_change(boolean use_ps_vir);
}
