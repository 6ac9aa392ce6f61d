/*
 * Lets the user draw in red over a picture passed by path, then posts the drawing as a bitmap on
 * the default EventBus and closes. onCreate decodes the picture and sets the paint view's pen
 * colour, pen width and eraser width. It then wires the toolbar: the pen and eraser buttons switch
 * the paint view's mode and swap their icons, one button undoes, one closes without saving, and
 * the save button calls postPaintedBitmap.
 */
package hw.code.learningcloud.page.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.PaintBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.ImageUtils;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.test.R;

import org.greenrobot.eventbus.EventBus;
import app.api.cache.ExtraKeys;

public class PaintPicActivity extends BaseActivity {
    public EmptyViewModel viewModel;
    public PaintBinding binding;
    /**
     * Path of the picture to draw on, read under the cut-picture key. When it is empty the paint
     * view keeps its own background.
     */
    public String picPath;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_paint_pic, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(EmptyViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (PaintBinding) getBinding();

        picPath = getIntent().getStringExtra(ExtraKeys.Extras.getCutPicPath());
        Bitmap bitmap = BitmapUtil.getimage(picPath);
        BitmapDrawable bd = new BitmapDrawable(bitmap);

        // Both branches set the same tools: a red pen of width 10 and an eraser of width 10. Only
        // a non-empty path also sets the picture as background.
        if (TextUtils.isEmpty(picPath)) {
            binding.paintView.setEraserWidth(10.0f)
                    .setPaintColor(Color.RED)
                    .setPaintWidth(10.0f);
        } else {
            binding.paintView.setEraserWidth(10.0f)
                    .setPaintColor(Color.RED)
                    .setPaintWidth(10.0f)
                    .setBackground(bd);
        }

        binding.redoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without posting anything, so the drawing is discarded.
                finish();
            }
        });

        binding.eraserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes the last change on the paint view; switching to the eraser is done by
                // paintBackImage.
                binding.paintView.undo();
            }
        });

        binding.penImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 goes with the pen icon selected and mode 1 with the eraser icon, so only
                // the active tool shows as selected.
                binding.paintView.setMode(0);

                binding.penImage.setImageResource(R.mipmap.icon_pen_selected);
                binding.paintBackImage.setImageResource(R.mipmap.icon_eraser_unselected);
            }
        });

        binding.paintBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.paintView.setMode(1);

                binding.penImage.setImageResource(R.mipmap.icon_pen_unselected);
                binding.paintBackImage.setImageResource(R.mipmap.icon_eraser_selected);
            }
        });

        binding.saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postPaintedBitmap();
            }
        });
    }

    public void postPaintedBitmap() {
        // Renders the paint view into a bitmap, which becomes the payload of the event.
        Bitmap bitmap = ImageUtils.view2Bitmap(binding.paintView);

        // Receivers tell this result apart by the shortcut key, not by the type, which is
        // LOGIN_SUCCESS.
        EventBusBean eventBusBean = new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.Extras.getShortCut(), bitmap);
        // Posted before finish(), so the bitmap is sent out before this screen closes.
        EventBus.getDefault().post(eventBusBean);

        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
