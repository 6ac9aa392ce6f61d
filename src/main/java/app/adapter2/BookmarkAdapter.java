/*
 * Shows a video's bookmarks and handles two row actions. Binding fills in the title, the content
 * and a position line read from the bookmark's contentIndex JSON, formatted as a time when
 * markType is "time". Deleting runs through a chain of small classes. The row's delete listener
 * opens a confirm dialog, the confirm button sends a DELETE for the adapter's course id and the
 * bookmark id, and the callback removes the bookmark only when the reply's status is 1. Tapping a
 * row hands the bookmark to the listener given through setListener.
 */
package app.adapter2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.ui.widget.AlertDialog2;
import app.ui.widget.OnButton1ClickListener;
import app.ui.widget.OnButton2ClickListener;

import hw.code.learningcloud.base.utils.MyTimeUtils;
import hw.code.learningcloud.pojo.videoplay.BookMarkBean;
import hw.code.learningcloud.test.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BookmarkAdapter extends BaseQuickAdapter<BookMarkBean, BaseDataBindingHolder> {
    /**
     * The course id is placed in the delete request path. It is fixed per adapter, so every
     * bookmark shown should belong to this course.
     */
    public String courseId;

    public BookmarkAdapter(String courseId) {
        super(R.layout.item_video_bookmark);
        this.courseId = courseId;
    }

    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder, BookMarkBean bookMarkBean) {
        baseDataBindingHolder.setText(R.id.tv_bookmark_title, bookMarkBean.getExt5());
        baseDataBindingHolder.setText(R.id.tv_bookmark_content, bookMarkBean.getExt8());

        // contentIndex holds JSON such as {"markType":"time","markPosition":125}. For time marks
        // the position is read as an int and formatted with MyTimeUtils.cal; for any other mark
        // type the position is shown as stored text.
        String contentIndex = bookMarkBean.getContentIndex();
        if (!TextUtils.isEmpty(contentIndex)) {
            try {
                JSONObject jsonObject = new JSONObject(contentIndex);
                if (jsonObject.has("markType")) {
                    if ("time".equals(jsonObject.getString("markType"))) {
                        baseDataBindingHolder.setText(R.id.tv_content_index, MyTimeUtils.cal(jsonObject.getInt("markPosition")));
                    } else {
                        baseDataBindingHolder.setText(R.id.tv_content_index, jsonObject.getString("markPosition"));
                    }
                } else {
                    baseDataBindingHolder.setText(R.id.tv_content_index, "");
                }
            } catch (JSONException e) {
                // A malformed contentIndex is only logged, and the position line is not set for
                // this bind.
                e.printStackTrace();
            }
        } else {
            baseDataBindingHolder.setText(R.id.tv_content_index, "");
        }
        //删除
        baseDataBindingHolder.itemView.findViewById(R.id.ll_delete).setOnClickListener(new DeleteClickListener(this, bookMarkBean));
        //跳转书签所在位置
        baseDataBindingHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setListener must be called
                // before any row can be tapped.
                listener.onBookmarkClick(bookMarkBean);
            }
        });
    }

    /**
     * Keeps one row's adapter and bookmark so the confirm step and the server reply can reach
     * both; a new instance is made on each bind.
     */
    public static class DeleteClickListener implements View.OnClickListener {
        private final BookMarkBean bookMarkBean;
        private final BookmarkAdapter bookmarkAdapter;

        public DeleteClickListener(BookmarkAdapter bookmarkAdapter, BookMarkBean bookMarkBean) {
            this.bookmarkAdapter = bookmarkAdapter;
            this.bookMarkBean = bookMarkBean;
        }

        @Override
        public void onClick(View v) {
            // The dialog text comes from the adapter's context. OK leads to ConfirmDeleteListener,
            // and Cancel only dismisses the dialog.
            AlertDialog2.Builder builder = new AlertDialog2.Builder(bookmarkAdapter.getContext());
            builder.setTitle(bookmarkAdapter.getContext().getString(R.string.Tips));
            builder.setMessage(bookmarkAdapter.getContext().getString(R.string.to_delete_bookmark));
            builder.setButton1(bookmarkAdapter.getContext().getString(R.string.OK), new ConfirmDeleteListener(this));
            builder.setButton2(bookmarkAdapter.getContext().getString(R.string.Cancel), new OnButton2ClickListener() {
                @Override
                public void onClick(@NonNull Dialog dialog) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        /**
         * Runs when the user confirms. It dismisses the dialog first, then builds the delete path
         * from the adapter's course id and the bookmark's id.
         */
        public static class ConfirmDeleteListener implements OnButton1ClickListener {
            private final DeleteClickListener deleteClickListener;

            public ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
                this.deleteClickListener = deleteClickListener;
            }

            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();

                OkGo.<String>delete("https://api.service.example/api_gateway/lms_msa/v0.1/courses/" + deleteClickListener.bookmarkAdapter.courseId + "/bookmarks/" + deleteClickListener.bookMarkBean.getId())
                        .execute(new DeleteCallback(this));
            }

            /**
             * Parses the reply body as JSON, and only status 1 counts as success. Any other
             * status, a null body or unparsable text leaves the list unchanged, with no message to
             * the user.
             */
            public class DeleteCallback extends StringCallback {
                private final ConfirmDeleteListener confirmDeleteListener;

                public DeleteCallback(ConfirmDeleteListener confirmDeleteListener) {
                    this.confirmDeleteListener = confirmDeleteListener;
                }

                @Override
                public void onSuccess(Response<String> response) {
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.optInt("status");
                            if (status == 1) {
                                // remove takes the bean itself, so the adapter finds it by object
                                // rather than by a position that may have shifted since the dialog
                                // opened.
                                confirmDeleteListener.deleteClickListener.bookmarkAdapter.remove(confirmDeleteListener.deleteClickListener.bookMarkBean);
                                Toast.makeText(confirmDeleteListener.deleteClickListener.bookmarkAdapter.getContext(), R.string.delete_bookmark_success, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
    /**
     * Receives the bookmark of a tapped row; what happens next is up to the implementer.
     */
    public interface BookmarkClickListener {
        void onBookmarkClick(BookMarkBean bookMarkBean);
    }

    public BookmarkClickListener listener;

    public void setListener(BookmarkClickListener listener) {
        this.listener = listener;
    }

}
