package hw.code.learningcloud.page;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.test.R;

/**
 * Pickup on arrival: flight or train, arrival time, arrival station, hotel, contact.
 */
public class JieJiFragment extends TripFormFragment {

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_jieji, viewModel);
    }

    @Override
    protected int tripType() {
        return 1;
    }

    @Override
    protected int timeLayoutId() {
        return R.id.rl_appoint_time;
    }

    @Override
    protected int timeTextId() {
        return R.id.tv_arrive_time;
    }

    @Override
    protected int destinationEditId() {
        return R.id.et_dest_hotel;
    }

    @Override
    protected String refreshKey() {
        return "LaiChengRefresh";
    }
}
