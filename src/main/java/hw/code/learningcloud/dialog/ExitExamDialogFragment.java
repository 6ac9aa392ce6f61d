/*
 * Asks the user to confirm leaving the current screen. The message text depends on messageType,
 * which the constructor stores in the arguments and onCreateView reads back. Cancel only dismisses
 * the dialog; confirm dismisses it and finishes the host activity. onStart sets the width to 80%
 * of the screen and lets an outside touch cancel the dialog as well.
 */
package hw.code.learningcloud.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.learningcloud.test.R;

public class ExitExamDialogFragment extends DialogFragment {

    public Context mContext;

    public TextView tv_cancel;
    public TextView tv_sure;
    public TextView tv_itroduce;
    /**
     * 1 selects the first exit message; any other value, including the default 0, selects the
     * second.
     */
    public int messageType;


    @Override
    public void onStart() {
        super.onStart();
        WindowManager wm = getActivity().getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout((int)(mScreenWidth*0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        // set cancel dialog when click outside if true
        getDialog().setCanceledOnTouchOutside(true);

    }

    public ExitExamDialogFragment(Context mContext, int messageType){
        this.mContext = mContext;
        this.messageType = messageType;
        Bundle args = new Bundle();
        args.putInt("messageType", messageType);
        setArguments(args);
    }

    /**
     * The system makes the dialog again with this; the message type comes back from the arguments
     * and the screen is the activity it is attached to.
     */
    public ExitExamDialogFragment() {
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The attached activity replaces the constructor's context, so confirm finishes the
        // activity the dialog is shown over, also after a recreation.
        mContext = getActivity();
        messageType = requireArguments().getInt("messageType");
        View view = inflater.inflate(R.layout.dialog_exit_exam, container);

        tv_cancel=(TextView) view.findViewById(R.id.tv_cancel);
        tv_sure=(TextView) view.findViewById(R.id.tv_sure);
        tv_itroduce=(TextView) view.findViewById(R.id.tv_itroduce);

        if(messageType == 1){
            tv_itroduce.setText(getString(R.string.sure_to_exit_exam));
        }else{
            tv_itroduce.setText(getString(R.string.sure_to_exit_exam2));
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first and then the host activity is finished, which also removes the
                // dialog.
                dismiss();

                ((Activity)mContext).finish();
            }
        });

        return view;

    }

}
