/*
 * Holds a ResultLiveData of card data and fills it through CardRepository.loadElectronicCards with
 * the given request parameters.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.network.ResultLiveData;
import app.network.api.CardRepository;
import hw.code.learningcloud.pojo.my.MyCardData;

public class MyCardViewModel extends ViewModel {

    public ResultLiveData<MyCardData> myCards;

    public MyCardViewModel() {
        myCards = new ResultLiveData<>();
    }

    public void loadMyCards(HttpParams params) {
        // The target field is passed first and the params second.
        CardRepository.getInstance().loadElectronicCards(myCards,params);
    }
}
