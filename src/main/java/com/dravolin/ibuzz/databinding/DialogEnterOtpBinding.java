/*
 * Collects the five views of dialog_enter_otp that have ids into typed fields through
 * ViewDataBinding.mapBindings, and keeps one dirty flag. The layout has no variables or
 * expressions, so onFieldChange ignores every change and executeBindings only clears the flag. The
 * public constructor takes the root after it has been inflated.
 */
package com.dravolin.ibuzz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravolin.ibuzz.R;

/**
 * Data binding for dialog_enter_otp, which binds no expressions: it only finds the views.
 * DataBinderMapperImpl creates it for DataBindingUtil.
 */
public class DialogEnterOtpBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root's, which a plain layout leaves empty; slots 1 to 5 hold the views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvClose, 1);
        sViewsWithIds.put(R.id.etOtp, 2);
        sViewsWithIds.put(R.id.tvTimer, 3);
        sViewsWithIds.put(R.id.btnLogin, 4);
        sViewsWithIds.put(R.id.btnResend, 5);
    }
    // views
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final EditText etOtp;
    @NonNull
    public final TextView tvTimer;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnResend;

    public DialogEnterOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must be one more than the highest slot in sViewsWithIds. mapBindings stores each
        // view it finds by id at its mapped index, and the private constructor casts those slots
        // to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogEnterOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observed fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.tvClose = (TextView) bindings[1];
        this.etOtp = (EditText) bindings[2];
        this.tvTimer = (TextView) bindings[3];
        this.btnLogin = (Button) bindings[4];
        this.btnResend = (Button) bindings[5];
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit makes hasPendingBindings true until the executeBindings
                // that requestRebind schedules clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // All flag access happens under the same lock, so this check sees what invalidateAll
            // or executeBindings last wrote.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
