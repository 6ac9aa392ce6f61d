package hw.code.learningcloud.page;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.test.R;

/**
 * Drop-off on return: flight or train, departure time, pickup address, airport or station,
 * contact.
 */
public class SongJiFragment extends TripFormFragment {

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_songji, viewModel);
    }

    @Override
    protected int tripType() {
        return 2;
    }

    @Override
    protected int timeLayoutId() {
        return R.id.rl_departure_time;
    }

    @Override
    protected int timeTextId() {
        return R.id.tv_departure_time;
    }

    @Override
    protected int destinationEditId() {
        return R.id.et_dest_airport;
    }

    @Override
    protected String refreshKey() {
        return "QuChengRefresh";
    }
}
