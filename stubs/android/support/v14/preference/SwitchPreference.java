// Stand-in for the support library's SwitchPreference (not served here): a switch entry on the platform's list.
package android.support.v14.preference;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

public class SwitchPreference extends Preference {
    /**
     * Starts false and, unlike the library's switch, is never loaded from the stored value; only
     * setChecked changes it.
     */
    private boolean checked;

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        persistBoolean(checked);
        notifyChanged();
    }

    @Override
    protected void onClick() {
        if (callChangeListener(!checked)) {
            setChecked(!checked);
        }
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        Switch widget = new Switch(getContext());
        widget.setClickable(false);
        widget.setFocusable(false);
        frame.addView(widget);
        frame.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        ((Switch) frame.getChildAt(0)).setChecked(checked);
    }
}
