/*
 * Collects a consultation form, sends it as JSON through the view model's search call, and reports
 * the outcome. The submit button is enabled only when the department field is non-empty, email or
 * phone is non-empty, and the agreement box is checked. Three text watchers each store one field's
 * length in a shared int field, and they and the checkbox listener re-check that same condition.
 * Both getDataBindingConfig and the result observer read viewModel, which is assigned only in
 * initView3.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.FeedBackBinding2;
import app.viewmodel.SearchViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.dialog.ChooseCountDialogFragment;
import hw.code.learningcloud.pojo.PeopleCountBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.util.HashMap;

public class FeedBackActivity extends BaseActivity {

    public SearchViewModel viewModel;
    public FeedBackBinding2 binding35;

    /**
     * Shared with ChooseCountDialogFragment, which receives this instance and empNumView;
     * submitForm reads its count back and omits organizationScale while it is 0.
     */
    public PeopleCountBean peopleCountBean = new PeopleCountBean();

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_feed_back, viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding35 = (FeedBackBinding2) getBinding();
        //title
        TitleData titleData = new TitleData(getString(R.string.fill_consulte_form), v -> finish());

        if (binding35 != null) {
            binding35.setTitleData(titleData);

            // FormSubmitter is handed to the layout binding as its feedBackListener, so the form
            // is submitted through the binding rather than a click listener set here.
            binding35.setFeedBackListener(new FormSubmitter());

            binding35.compEdit.addTextChangedListener(departmentWatcher);
            binding35.phoneEdit.addTextChangedListener(phoneWatcher);
            binding35.emailEdit.addTextChangedListener(emailWatcher);
            binding35.agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Uses the new isChecked value passed in rather than re-reading the box, e.g.
                // department "IT", email empty, phone "123", just checked gives enabled.
                binding35.submitButton.setEnabled(departmentLength != 0 && (emailLength != 0 || phoneLength != 0) && isChecked);
            });
        }

        //监听提交表单结果
        viewModel.searchResult.observe(this, o -> {
            showShortToast(getString(R.string.ApplicationIsSuccessful));
            finish();
            return null;
        }, () -> {
            showLoading();
            return null;
        }, s -> {
            showShortToast(s);
            return null;
        }, () -> {
            dismissLoading();
            return null;
        });

        binding35.empNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the shared peopleCountBean and the empNumView it is opened from.
                new ChooseCountDialogFragment(FeedBackActivity.this, peopleCountBean, binding35.empNumView).show(FeedBackActivity.this.getSupportFragmentManager(), "chooseCountDialogFragment");
            }
        });

    }

    /**
     * All three start at 0, so the button stays disabled until the watchers have seen text in the
     * required fields.
     */
    public int departmentLength;
    public int emailLength;
    public int phoneLength;

    public TextWatcher departmentWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void afterTextChanged(Editable s) {

            // Counts raw characters including spaces, so a department of only spaces still enables
            // the button.
            departmentLength = s.length();

            binding35.submitButton.setEnabled(departmentLength != 0 &&
                    (emailLength != 0 || phoneLength != 0) && binding35.agreeCheckBox.isChecked());

        }
    };

    public TextWatcher emailWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void afterTextChanged(Editable s) {

            // A whitespace-only email enables the button here, yet submitForm trims it and then
            // leaves it out of the request.
            emailLength = s.length();
            binding35.submitButton.setEnabled(departmentLength != 0 &&
                    (emailLength != 0 || phoneLength != 0) && binding35.agreeCheckBox.isChecked());
        }
    };

    public TextWatcher phoneWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void afterTextChanged(Editable s) {
            phoneLength = s.length();
            binding35.submitButton.setEnabled(departmentLength != 0 &&
                    (emailLength != 0 || phoneLength != 0) && binding35.agreeCheckBox.isChecked());

        }
    };


    public class FormSubmitter {
        public void submitForm() {

            // Reads every field at submit time instead of relying on the watcher lengths, which
            // only track three of them.
            String departmentName = binding35.compEdit.getText().toString();
            String email = binding35.emailEdit.getText().toString();
            String phone = binding35.phoneEdit.getText().toString();
            String name = binding35.nameEdit.getText().toString();
            String region = binding35.areaEdit.getText().toString();
            String trainingObject = binding35.trainObjectEdit.getText().toString();
            String trainingNumber = binding35.trainPeopleCountEdit.getText().toString();
            // Email and phone are added only if non-blank after trimming but are stored untrimmed;
            // e.g. email "  " and phone "138" send only phone. The other text keys are always
            // sent, even when empty, and type is always "1".
            HashMap<String, String> params = new HashMap<>();
            params.put("departmentName", departmentName);
            if (email.trim().length() != 0) {
                params.put("email", email);
            }
            params.put("name", name);
            if (peopleCountBean.getPeopleCount() != 0) {
                params.put("organizationScale", "" + peopleCountBean.getPeopleCount());
            }
            if (phone.trim().length() != 0) {
                params.put("phone", phone);
            }
            params.put("region", region);
            params.put("trainingObject", trainingObject);
            params.put("trainingNumber", trainingNumber);
            params.put("type", "1");

            Gson formBodyBuilder = new Gson();
            // Gson turns the map into a flat JSON object of string values; key order follows
            // HashMap iteration, not the order of the put calls.
            String s = formBodyBuilder.toJson(params);
            viewModel.search(s);
        }
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(SearchViewModel.class);
    }


}
