/*
 * Makes the text between the first 《 and 》 pair and between the last pair clickable in a TextView,
 * drawn in R.color.hi_blue and not underlined. A tap on the first span opens protocol.html and a
 * tap on the last opens privacy.html, both from the app assets in a PrivacyDialog shown through
 * the given FragmentManager. The page gets a lang parameter of "zh" or "en". When the content
 * holds only one pair, both spans cover the same range.
 */
package hw.code.learningcloud.base.utils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import hw.code.learningcloud.dialog.PrivacyDialog;
import hw.code.learningcloud.test.R;

public class TextPrivacyUtils {
    public static void fixText(final Context context, String content, TextView textView, final FragmentManager manager){
        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        spBuilder.append(content);

        // The content must contain both 《 and 》: with -1 as an index, setSpan on the builder
        // fails.
        int clickBegainIndex = content.indexOf("《");
        int clickEndIndex = content.indexOf("》");
        final ClickableSpan clickableSpan_gengxin = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Any language other than "zh" is sent to the page as "en".
                String str = PubilcUitls.getLang();
                if (!str.equals("zh")) {
                    str = "en";
                }
                PrivacyDialog privacyDialog = PrivacyDialog.newInstance("file:///android_asset/protocol.html?lang="+str);
                privacyDialog.show(manager, "PrivacyDialog");
            }
            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(context.getResources().getColor(R.color.hi_blue));//设置文字颜色
                paint.setUnderlineText(false);//设置不显示下划线
            }
        };
        // The end is exclusive, so +1 makes the closing 》 part of the span.
        spBuilder.setSpan(clickableSpan_gengxin,clickBegainIndex,clickEndIndex+1, 0);

         clickBegainIndex = content.lastIndexOf("《");
         clickEndIndex = content.lastIndexOf("》");
        final ClickableSpan clickableSpan_yinsi = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String str = PubilcUitls.getLang();
                if (!str.equals("zh")) {
                    str = "en";
                }
                PrivacyDialog privacyDialog = PrivacyDialog.newInstance("file:///android_asset/privacy.html?lang="+str);
                privacyDialog.show(manager, "PrivacyDialog");
            }
            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(context.getResources().getColor(R.color.hi_blue));//设置文字颜色
                paint.setUnderlineText(false);//设置不显示下划线
            }
        };
        spBuilder.setSpan(clickableSpan_yinsi,clickBegainIndex,clickEndIndex+1, 0);

        // LinkMovementMethod is what delivers taps to ClickableSpan, so without it the spans would
        // not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spBuilder, TextView.BufferType.SPANNABLE);
        // Sets the background drawn behind a span while it is pressed to R.color.transparent2.
        textView.setHighlightColor(ContextCompat.getColor(context, R.color.transparent2));//设置点击后的背景色
    }
}
