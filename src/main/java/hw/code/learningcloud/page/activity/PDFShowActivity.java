package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import app.databinding.config.KeyedItemCache;
import d.k.a.a.j.d_2;
import d.k.a.a.j.f_2;
import d.k.a.a.j.g_2;

import app.databinding2.PdfBaseBinding;
import app.viewmodel.PdfViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.io.File;
import java.io.IOException;

/**
 * Previews a file named by the "pdfUrl" extra inside HWPDF on external storage. Only the listed
 * exact-case extensions count as images, so "a.Png" goes to the PDF branch; an empty name shows
 * the no-data layout.
 */
public class PDFShowActivity extends BaseActivity implements f_2, d_2, g_2 {
    public PdfBaseBinding binding;
    public PdfViewModel viewModel;
    public String pdfFileName = "";
    @Override
    public KeyedItemCache getDataBindingConfig() {
        return new KeyedItemCache(R.layout.activity_pdf_show, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PdfViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (PdfBaseBinding) getBinding();

        pdfFileName = getIntent().getStringExtra("pdfUrl");
        if (TextUtils.isEmpty(pdfFileName)) {
            TitleData titleData = new TitleData(getString(R.string.file_preview), v -> finish());
            binding.setTitleData(titleData);//设置头

            binding.noDataLayout.setVisibility(View.VISIBLE);
        } else if (pdfFileName.endsWith(".png") || pdfFileName.endsWith(".PNG") || pdfFileName.endsWith(".jpg") || pdfFileName.endsWith(".JPG") ||
                pdfFileName.endsWith(".jpeg") || pdfFileName.endsWith(".JPEG") || pdfFileName.endsWith(".bmp") || pdfFileName.endsWith(".BMP")) {
            //预览图片
            TitleData titleData = new TitleData(getString(R.string.picture_preview), v -> finish());
            binding.setTitleData(titleData);//设置头

            binding.picView.setVisibility(View.VISIBLE);

            String baseFilePath = Environment.getExternalStorageDirectory() + "/HWPDF/";
            // Null means the name fell outside the base directory or could not be resolved, and
            // nothing is loaded.
            File file = resolveInBase(baseFilePath, pdfFileName);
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
                configurator.a(0);
                configurator.a((f_2) this);
                configurator.b(true);
                configurator.a((d_2) this);
                configurator.a(new DefaultScrollHandle(this));
                configurator.b(10);
                configurator.a((g_2) this);
                configurator.a();
            }
        }
    }

    /**
     * Returns the canonical file under baseFilePath, or null if fileName leaves it (e.g.
     * "../x.pdf") or canonicalisation fails. The base directory itself does not count as inside.
     */
    private static File resolveInBase(String baseFilePath, String fileName) {
        try {
            File baseDir = new File(baseFilePath).getCanonicalFile();
            File file = new File(baseDir, fileName).getCanonicalFile();
            // The added separator keeps a sibling such as /HWPDF2/a.pdf from passing a plain
            // /HWPDF prefix check.
            if (file.getPath().startsWith(baseDir.getPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    @Override
    public void a(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void a(int page, Throwable t) {

    }
}
