/*
 * Previews a named file from a fixed folder on external storage, as an image or as a PDF depending
 * on the name's extension. onCreate reads the name from the "pdfUrl" extra and sets the header
 * title to match the case. It then shows one of three views: no-data, image or PDF. Before
 * touching the file it resolves the name against the folder through resolveInBase. The page
 * callbacks are registered but do nothing.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import app.databinding2.PdfBaseBinding;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.io.File;
import java.io.IOException;

public class PDFShowActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    public PdfBaseBinding binding;
    public EmptyViewModel viewModel;
    /**
     * A name relative to the HWPDF folder, not a full path; resolveInBase joins the two.
     */
    public String pdfFileName = "";
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_pdf_show, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(EmptyViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (PdfBaseBinding) getBinding();

        pdfFileName = getIntent().getStringExtra("pdfUrl");
        // Covers both a missing extra (null) and an empty string; in that case only the
        // empty-state layout is shown.
        if (TextUtils.isEmpty(pdfFileName)) {
            TitleData titleData = new TitleData(getString(R.string.file_preview), v -> finish());
            binding.setTitleData(titleData);//设置头

            binding.noDataLayout.setVisibility(View.VISIBLE);
        } else if (pdfFileName.endsWith(".png") || pdfFileName.endsWith(".PNG") || pdfFileName.endsWith(".jpg") || pdfFileName.endsWith(".JPG") ||
                pdfFileName.endsWith(".jpeg") || pdfFileName.endsWith(".JPEG") || pdfFileName.endsWith(".bmp") || pdfFileName.endsWith(".BMP")) {
            //预览图片
            TitleData titleData = new TitleData(getString(R.string.picture_preview), v -> finish());
            binding.setTitleData(titleData);//设置头

            // Suffixes match only in all-lower or all-upper case, so a name ending in ".Png" falls
            // through to the PDF branch.
            binding.picView.setVisibility(View.VISIBLE);

            // The trailing separator does no harm because resolveInBase canonicalises the folder
            // path.
            String baseFilePath = Environment.getExternalStorageDirectory() + "/HWPDF/";
            File file = resolveInBase(baseFilePath, pdfFileName);
            // A null file means the name resolved outside the folder or could not be resolved. In
            // that case, as when the file is missing, the image view stays blank.
            if (file != null && file.exists()) {
                Glide.with(this).load(file).into(binding.picView);
            }
        } else {
            //预览pdf
            TitleData titleData = new TitleData(getString(R.string.preview_pdf), v -> finish());
            binding.setTitleData(titleData);//设置头

            binding.pdfView.setVisibility(View.VISIBLE);

            String baseFilePath = Environment.getExternalStorageDirectory() + "/HWPDF/";
            File file = resolveInBase(baseFilePath, pdfFileName);
            if (file != null && file.exists()) {
                // 配置并加载pdf
                PDFView.Configurator configurator = binding.pdfView.fromFile(file);
                // Always opens at the first page.
                configurator.defaultPage(0);
                configurator.onPageChange((OnPageChangeListener) this);
                configurator.enableAnnotationRendering(true);
                configurator.onLoad((OnLoadCompleteListener) this);
                configurator.scrollHandle(new DefaultScrollHandle(this));
                // Adds 10 dp of spacing between pages.
                configurator.spacing(10);
                configurator.onPageError((OnPageErrorListener) this);
                configurator.load();
            }
        }
    }

    /**
     * Canonicalises both the folder and the folder joined with the name, which resolves ".." and
     * symbolic links, and returns the file only if it lies strictly inside the folder. For example
     * "a/b.pdf" gives .../HWPDF/a/b.pdf, while "../x.pdf" resolves outside and gives null. Adding
     * a separator to the folder path stops a sibling such as HWPDF2 from matching. Any IOException
     * also gives null.
     */
    private static File resolveInBase(String baseFilePath, String fileName) {
        try {
            File baseDir = new File(baseFilePath).getCanonicalFile();
            File file = new File(baseDir, fileName).getCanonicalFile();
            if (file.getPath().startsWith(baseDir.getPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /**
     * The load, page and error callbacks are empty, so a failed load leaves the PDF view blank
     * with no message.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }
}
