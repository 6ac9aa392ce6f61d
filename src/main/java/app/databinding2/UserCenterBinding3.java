/*
 * Abstract base for a user-centre header binding. It holds name, email, phone, course and score
 * text views, an avatar image, and a HeaderClickHandler that subclasses set through setHandler.
 * The constructor passes the component, root and local field count to ViewDataBinding and stores
 * the views it receives.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.UserCenterFragment;

public abstract class UserCenterBinding3 extends ViewDataBinding {
    public final TextView nameText, emailText, phoneText,courseText,scoreText;
    public final ImageView avatarImage;
    public UserCenterFragment.HeaderClickHandler handler;

    public abstract void setHandler(UserCenterFragment.HeaderClickHandler handler);

    public UserCenterBinding3(Object bindingComponent, View root, int localFieldCount,
                              CardView cardView, TextView nameText, TextView phoneText, TextView emailText,TextView phoneText2, ImageView avatarImage,TextView courseText,TextView scoreText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText=nameText;
        this.emailText=emailText;
        // The phoneText field receives the phoneText2 argument, not the phoneText parameter.
        this.phoneText=phoneText2;
        this.avatarImage=avatarImage;
        this.courseText=courseText;
        this.scoreText=scoreText;
    }
}
