/*
 * Builds the ecological-cooperation page from a JSON array downloaded from public object storage,
 * and lets the user submit a cooperation application. loadRemoteConfig parses the array into
 * ShengTaiBean items and splits them by their type string into banner, partner, enterprise and
 * personal groups. Each group goes to its setup method, which fills one banner or list and reveals
 * it only when the group is non-empty. initForm starts that download, observes the view model's
 * searchResult for the outcome of a submission, and wires the submit button and four text
 * watchers. The submit button stays enabled only while all four watched fields are non-empty, and
 * it is disabled while a request is pending.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.youth.banner.indicator.CircleIndicator;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.adapter2.EcologicalAdapter;
import app.adapter2.EcologicalPartnerAdapter;
import app.adapter2.CooperationAdapter;
import app.adapter2.BannerCoverAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.HomeBinding2;
import app.viewmodel.SearchViewModel;
import app.ui.widget.GridSpacingItemDecoration;
import app.ui.widget.WaitDialog;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.ShengTaiBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EcologicalFragment extends BaseFragment {

    public HomeBinding2 binding11;
    public BannerCoverAdapter bannerAdapter;

    public SearchViewModel presenter;
    public WaitDialog loadingDialog;

    /**
     * Current lengths of the four watched inputs. keywordEdit feeds nameLength, addressEdit feeds
     * phoneLength, searchEdit feeds emailLength and remarkEdit feeds purposeLength; all four must
     * be non-zero to enable submit.
     */
    public int nameLength;
    public int phoneLength;
    public int emailLength;
    public int purposeLength;

    @Override
    public void initView() {
        presenter = getFragmentViewModel(SearchViewModel.class);
    }

    public final void loadRemoteConfig() {
        String showtloadURL = "https://learning-public.obs.example/" + "exampleTenant_example_ecologicalCooperation.json";
        // A null body or any parsing exception only prints a stack trace, and onError ignores the
        // status code. In those cases no setup method runs, so no section is filled or revealed.
        ObsHttp.getInstance().url(showtloadURL).method("GET").connect(new ObsHttp.CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        // Spaces, including spaces inside values, are kept. In Java source "\\t"
                        // and "\\n" are a backslash followed by t or n,
                        // so those two-character sequences are removed, not actual tab or newline
                        // characters.
                        result = result.replace("\\t", "").replace("\\n", "");

                        // The body must be a JSON array at its top level; otherwise getAsJsonArray
                        // throws and the catch below swallows the exception.
                        JsonArray jsonList = JsonParser.parseString(result).getAsJsonArray();
                        Gson mapper = new Gson();
                        List<ShengTaiBean> shengTaiBeans = new ArrayList<>();
                        for (JsonElement jObject : jsonList) {
                            ShengTaiBean bean = (ShengTaiBean) mapper.fromJson(jObject, ShengTaiBean.class);
                            shengTaiBeans.add(bean);
                        }
                        //生态伙伴
                        List<ShengTaiBean> weList = new ArrayList<>();
                        //企业
                        List<ShengTaiBean> enterpriseList = new ArrayList<>();
                        //个人
                        List<ShengTaiBean> personalList = new ArrayList<>();

                        //banner
                        List<ShengTaiBean> bannerList = new ArrayList<>();
                        // The constant is on the left of equals, so a null type simply matches
                        // nothing. Items whose type matches none of the four strings are dropped.
                        // Example: types we, mobileBanner and other give one partner, one banner,
                        // and skip the third item.
                        for (ShengTaiBean shengTaiBean : shengTaiBeans) {
                            if ("we".equals(shengTaiBean.getType())) {
                                weList.add(shengTaiBean);
                            } else if ("enterprise".equals(shengTaiBean.getType())) {
                                enterpriseList.add(shengTaiBean);
                            } else if ("personal".equals(shengTaiBean.getType())) {
                                personalList.add(shengTaiBean);
                            } else if ("mobileBanner".equals(shengTaiBean.getType())) {
                                bannerList.add(shengTaiBean);
                            }
                        }

                        // All four setup methods run even when their group is empty; each one
                        // decides for itself whether to reveal its section.
                        setupBanner(bannerList);
                        setupWeList(weList);
                        setupEnterpriseList(enterpriseList);
                        setupPersonalList(personalList);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int statusCode) {

            }
        });
    }

    public final void initForm() {
        boolean isLogin = PreferenceUtil.getBoolean("is_login", false);

        loadRemoteConfig();
        //搜索结果
        presenter.searchResult.observe(this, result -> {
            // All four callbacks re-enable the button and dismiss the dialog if it is still
            // showing. The first also toasts success and clears all five inputs. Clearing the
            // inputs fires the watchers, which set the lengths to 0 and disable the button again.
            // The third callback toasts the error.
            binding11.firstText.setEnabled(true);
            // isDestroyed is checked first so that no dismiss is attempted on a dialog whose
            // activity is gone.
            if (!getActivity().isDestroyed() && null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            showShortToast(getString(R.string.ApplicationIsSuccessful));
            binding11.keywordEdit.setText("");
            binding11.phoneEdit.setText("");
            binding11.addressEdit.setText("");
            binding11.searchEdit.setText("");
            binding11.remarkEdit.setText("");
            return null;
        }, () -> {
            binding11.firstText.setEnabled(true);
            if (!getActivity().isDestroyed() && null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return null;
        }, (throwable) -> {
            binding11.firstText.setEnabled(true);
            if (!getActivity().isDestroyed() && null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            showShortToast(throwable);
            return null;
        }, () -> {
            binding11.firstText.setEnabled(true);
            if (!getActivity().isDestroyed() && null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return null;
        });

        binding11.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once, so a second tap cannot submit again until one of the
                // searchResult callbacks re-enables the button.
                binding11.firstText.setEnabled(false);
                //提交中弹框
                loadingDialog = new WaitDialog(getActivity(), getString(R.string.Submitting), true, null);
                // A new WaitDialog is created for each submission, and it is shown only while the
                // activity is alive.
                if (!getActivity().isDestroyed() && null != loadingDialog && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }

                String name = binding11.keywordEdit.getText().toString();
                String phone = binding11.phoneEdit.getText().toString();
                String address = binding11.addressEdit.getText().toString();
                String email = binding11.searchEdit.getText().toString();
                String purpose = binding11.remarkEdit.getText().toString();


                // Gson turns this map into a flat JSON object of strings, and the type entry is
                // always the literal "1". The payload goes out through presenter.search, and its
                // outcome comes back through searchResult.
                Map<String, String> data = new HashMap<>();
                data.put("departmentName", phone);
                data.put("email",email);
                data.put("name",name);
                data.put("phone",address);
                data.put("trainingPurpose",purpose);
                data.put("type","1");
                Gson mapper = new Gson();
                String json = mapper.toJson(data);
                presenter.search(json);
            }
        });
        binding11.keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameLength = s.length();
                // Each watcher reruns the same four-way check, so the button reflects every field
                // after any edit. phoneEdit has no watcher and does not affect the button.
                binding11.firstText.setEnabled(nameLength != 0 && phoneLength != 0 && emailLength != 0 && purposeLength != 0);

            }
        });
        binding11.addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneLength = s.length();
                binding11.firstText.setEnabled(nameLength != 0 && phoneLength != 0 && emailLength != 0 && purposeLength != 0);
            }
        });
        binding11.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                emailLength = s.length();
                binding11.firstText.setEnabled(nameLength != 0 && phoneLength != 0 && emailLength != 0 && purposeLength != 0);
            }
        });
        binding11.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                purposeLength = s.length();
                binding11.firstText.setEnabled(nameLength != 0 && phoneLength != 0 && emailLength != 0 && purposeLength != 0);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding must be assigned before initForm attaches listeners and observers to its
        // views.
        binding11 = (HomeBinding2) getBinding();
        initForm();
    }

    @Nullable
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_ecological, presenter);
    }

    public final void setupBanner(List<ShengTaiBean> banners) {
        // The banner becomes visible only for a non-empty list, but it is configured and started
        // either way.
        if (banners.size() > 0) {
            binding11.bannerView.setVisibility(View.VISIBLE);
        }
        bannerAdapter = new BannerCoverAdapter(banners, true, getActivity());
        // Slides advance every 5000 ms, that is every five seconds, with a circle indicator.
        binding11.bannerView.setLoopTime(5000).setIndicator((new CircleIndicator(getContext())));
        binding11.bannerView.setAdapter(bannerAdapter).start();

        binding11.bannerView.setOnBannerListener((data, position) -> {
            if (PubilcUitls.isFastClick()) {
            }
        });
        // The list already went to the adapter's constructor; setDatas sets it again before the
        // refresh notification.
        bannerAdapter.setDatas(banners);
        bannerAdapter.notifyDataSetChanged();
    }


    public final void setupWeList( List<ShengTaiBean> datas) {
        EcologicalPartnerAdapter adapter = new EcologicalPartnerAdapter();
        // Two-column grid; the 10 dp spacing is converted to pixels for the current screen
        // density.
        binding11.firstList.setLayoutManager(new GridLayoutManager(this.getContext(),2));
        binding11.firstList.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(getContext(), 10),true));
        binding11.firstList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (PubilcUitls.isFastClick()) {
            }
        });
        // The heading and the list appear together, and only when there is at least one partner.
        if (datas.size() > 0) {
            binding11.secondText.setVisibility(View.VISIBLE);
            binding11.firstList.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(datas);
    }

    public final void setupEnterpriseList( List<ShengTaiBean> datas) {
        // Enterprise items use a single-column vertical list under the fourthText heading.
        EcologicalAdapter adapter = new EcologicalAdapter();
        binding11.thirdList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding11.thirdList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (PubilcUitls.isFastClick()) {
            }
        });
        if (datas.size() > 0) {
            binding11.fourthText.setVisibility(View.VISIBLE);
            binding11.thirdList.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(datas);
    }

    public final void setupPersonalList( List<ShengTaiBean> datas) {
        CooperationAdapter adapter = new CooperationAdapter();
        // Personal items go in the secondList two-column grid under the thirdText heading, with
        // the same 10 dp spacing.
        binding11.secondList.setLayoutManager(new GridLayoutManager(this.getContext(),2));
        binding11.secondList.addItemDecoration(new GridSpacingItemDecoration(2, PubilcUitls.dip2px(getContext(), 10),true));
        binding11.secondList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (PubilcUitls.isFastClick()) {
            }
        });
        if (datas.size() > 0) {
            binding11.thirdText.setVisibility(View.VISIBLE);
            binding11.secondList.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(datas);
    }

}
