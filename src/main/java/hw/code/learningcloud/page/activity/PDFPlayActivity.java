/*
 * Shows a local PDF file at a page chosen by the caller, and hands the last page viewed back as
 * the activity result when the user leaves. onCreate reads the "pdfUrl" path and "currentPage"
 * extras and loads the file into the PDF view, with this activity as page-change, load and error
 * listener. It then wires the toolbar buttons. onPageChanged is where the viewer reports page
 * moves into currentPage; the back handlers, the next and previous buttons and the page label all
 * read that field. The landscape flag follows the current orientation so the rotate button can
 * request the other one.
 */
package hw.code.learningcloud.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.PdfPlayBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.test.R;

import java.io.File;

/**
 * pdf预览
 */
public class PDFPlayActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    public EmptyViewModel viewModel;
    public PdfPlayBinding binding;
    /**
     * Path of the PDF on local storage, taken from the "pdfUrl" extra; it is opened as a File,
     * never fetched.
     */
    public String pdfUrl = "";
    /**
     * True while the screen is landscape. It is set in onCreate from the current configuration and
     * again on each configuration change, and the rotate button reads it to pick the opposite
     * orientation.
     */
    public boolean landscape;
    public PopupWindow popupWindow;
    /**
     * Zero-based index of the page on screen. It starts from the "currentPage" extra, follows the
     * viewer through onPageChanged, and goes back to the caller as "pdfPage".
     */
    public int currentPage = 0;
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_pdf_play, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(EmptyViewModel.class);
    }

    @Override
    public void onBackPressed() {
        // Returns the zero-based page so the caller can reopen at the same place; the result must
        // be set before super finishes the activity, or the caller does not receive it.
        Intent intent = new Intent();
        intent.putExtra("pdfPage", currentPage);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps landscape in step with the new orientation so the rotate button toggles correctly.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            landscape = true;
        } else {
            // 竖屏
            landscape = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (PdfPlayBinding) getBinding();

        pdfUrl = getIntent().getStringExtra("pdfUrl");
        // Defaults to 0, the first page, when the caller passes none.
        currentPage = getIntent().getIntExtra("currentPage", 0);
        // Requires the "pdfUrl" extra, since new File throws NullPointerException for a null path.
        File file = new File(pdfUrl);

        // Any orientation other than portrait, including undefined, counts as landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscape = false;
        } else {
            landscape = true;
        }

        // When the file is missing nothing is loaded and the view stays empty, but the buttons
        // below are still wired.
        if (file.exists()) {
            // 配置并加载pdf
            PDFView.Configurator configurator = binding.pdfView.fromFile(file);
            // Opens at the page the caller passed, counted from zero.
            configurator.defaultPage(currentPage);
            configurator.onPageChange((OnPageChangeListener) this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad((OnLoadCompleteListener) this);

            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.enableSwipe(true);
            configurator.onPageError((OnPageErrorListener) this);
            // Nothing renders until load(), so every option has to be set on the configurator
            // before this call.
            configurator.load();
        }

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same result as onBackPressed, set before finish() so the caller receives the
                // page.
                Intent intent = new Intent();
                intent.putExtra("pdfPage", currentPage);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        binding.landscapeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the opposite of the current orientation, which fixes the screen to it
                // instead of following the sensor.
                setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        binding.flingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFlingPopup(v);
            }
        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the viewer for the next index; currentPage itself changes only when the
                // viewer calls onPageChanged.
                binding.pdfView.jumpTo(currentPage + 1);

                // Same two-digit padding as onPageChanged, applied to currentPage + 1.
                if (currentPage + 1 < 10) {
                    binding.pageNumText.setText("0" + (currentPage + 1));
                } else {
                    binding.pageNumText.setText("" + (currentPage + 1));
                }

            }
        });

        binding.prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the viewer for the index before currentPage.
                binding.pdfView.jumpTo(currentPage - 1);

                if (currentPage + 1 < 10) {
                    binding.pageNumText.setText("0" + (currentPage + 1));
                } else {
                    binding.pageNumText.setText("" + (currentPage + 1));
                }
            }
        });
    }



    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The viewer counts pages from zero, so page + 1 is the number the user sees.
        this.currentPage = page;
        // One-digit numbers get a leading zero: page 4 shows "05", page 9 shows "10".
        if (page + 1 < 10) {
            binding.pageNumText.setText("0" + (page + 1));
        } else {
            binding.pageNumText.setText("" + (page + 1));
        }

        // The total gets the same padding: 7 pages reads "of 07", 12 reads "of 12".
        if (pageCount < 10) {
            binding.pageCountText.setText("of 0" + (pageCount));
        } else {
            binding.pageCountText.setText("of " + (pageCount));
        }

    }

    public final void showFlingPopup(View parentView) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_fling_pdf, null);
        // The popup is not focusable. Outside touch together with the background below lets a tap
        // elsewhere close it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));

        int[] location = new int[2];
        parentView.getLocationOnScreen(location);
        // Places the popup, in screen coordinates, one button-width left of the button and four
        // button-heights above it. A 100x50 button at (600, 1200) puts it at (500, 1000).
        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, location[0] - parentView.getWidth(), location[1] - parentView.getHeight() * 4);

        popupView.findViewById(R.id.tv_danye).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true makes a fling move one page at a time; the other option turns that off for
                // continuous scrolling.
                binding.pdfView.setPageFling(true);
                // Each call replaces popupWindow, so these listeners dismiss the most recently
                // shown popup.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        popupView.findViewById(R.id.tv_changye).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.pdfView.setPageFling(false);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }
}
