/*
 * A form dialog asking for name, email and phone number. Any text watchers the caller assigns
 * before the view is made are attached to the matching fields. The submit handler checks the
 * fields in that order and, once all three hold text, shows a success toast and closes.
 */
package hw.code.learningcloud.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.learningcloud.test.R;

public class CommitListFragment extends DialogFragment {

    /**
     * Each watcher must be set before onCreateView runs; one set later is never attached, and a
     * null one is skipped.
     */
    public TextWatcher emailWatcher, nameWatcher, phoneWatcher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //指向 Dialog 的视图
        View view = inflater.inflate(R.layout.dialog_commit_list, container);
        EditText nameEdit = (EditText) view.findViewById(R.id.your_name);
        if (nameWatcher != null) nameEdit.addTextChangedListener(nameWatcher);
        EditText emailEdit = (EditText) view.findViewById(R.id.email);
        if (emailWatcher != null) emailEdit.addTextChangedListener(emailWatcher);
        EditText phoneEdit = (EditText) view.findViewById(R.id.phone_number);
        if (phoneWatcher != null) phoneEdit.addTextChangedListener(phoneWatcher);
        Button button = (Button) view.findViewById(R.id.submit_tv);
        view.findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString();
                String email = emailEdit.getText().toString();
                String phone = phoneEdit.getText().toString();
                // Trimming makes whitespace-only input count as empty. Only the first empty field
                // is reported, so a user who leaves all three blank sees just the name message.
                if (TextUtils.isEmpty(name.trim())) {
                    Toast.makeText(getContext(), R.string.name_not_null, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(email.trim())) {
                    Toast.makeText(getContext(), R.string.email_not_null, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(phone.trim())) {
                    Toast.makeText(getContext(), R.string.phone_number_not_null, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), R.string.commit_form_success, Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        //重设dialog宽度
        WindowManager manager = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is 80% of the screen; tapping outside closes the form, and what was typed is
        // lost with it.
        getDialog().getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
