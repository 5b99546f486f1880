/*
 * Stand-in for the JieLi dialog library (com.jieli.jl_dialog), which no registry serves: a
 * DialogFragment showing an AlertDialog with a title, a message and a left and a right button.
 * A button with no listener just closes the dialog.
 */
package com.jieli.jl_dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Builder writes each setting straight into the one Jl_Dialog it holds, so every call to build
 * returns that same instance. onCreateDialog adds a button only for a non-null label. onStart,
 * which runs once the AlertDialog exists, swaps in each button's handler and any nonzero color, so
 * a listener must call dismiss itself. isShow turns true in show and false in onDismiss.
 */
public class Jl_Dialog extends DialogFragment {

    private String title;
    private String content;
    private String left;
    private String right;
    private int leftColor;
    private int rightColor;
    private OnViewClickListener leftClickListener;
    private OnViewClickListener rightClickListener;
    private boolean isShow;

    public interface OnViewClickListener {
        void onClick(View v, DialogFragment dialogFragment);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(content);
        if (left != null) {
            builder.setNegativeButton(left, null);
        }
        if (right != null) {
            builder.setPositiveButton(right, null);
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            bindButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), leftColor, leftClickListener);
            bindButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), rightColor, rightClickListener);
        }
    }

    /** Replaces the AlertDialog's own handler, so a listener decides whether the dialog closes. */
    private void bindButton(Button button, int color, OnViewClickListener listener) {
        if (button == null) {
            return;
        }
        if (color != 0) {
            button.setTextColor(color);
        }
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v, this);
            } else {
                dismiss();
            }
        });
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        isShow = true;
        super.show(manager, tag);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        isShow = false;
        super.onDismiss(dialog);
    }

    public boolean isShow() {
        return isShow;
    }

    public static class Builder {
        private final Jl_Dialog dialog = new Jl_Dialog();

        public Builder title(String title) {
            dialog.title = title;
            return this;
        }

        public Builder content(String content) {
            dialog.content = content;
            return this;
        }

        public Builder cancel(boolean cancel) {
            dialog.setCancelable(cancel);
            return this;
        }

        public Builder left(String left) {
            dialog.left = left;
            return this;
        }

        public Builder leftColor(int leftColor) {
            dialog.leftColor = leftColor;
            return this;
        }

        public Builder right(String right) {
            dialog.right = right;
            return this;
        }

        public Builder rightColor(int rightColor) {
            dialog.rightColor = rightColor;
            return this;
        }

        public Builder leftClickListener(OnViewClickListener listener) {
            dialog.leftClickListener = listener;
            return this;
        }

        public Builder rightClickListener(OnViewClickListener listener) {
            dialog.rightClickListener = listener;
            return this;
        }

        public Jl_Dialog build() {
            return dialog;
        }
    }
}
