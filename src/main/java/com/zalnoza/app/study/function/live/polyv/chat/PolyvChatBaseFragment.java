/*
 * Chat panel for the live page. It shows incoming SPEAK socket messages as lines of text, and it
 * sends what the user types both as a local line and as a danmu through the host activity. The
 * host must implement IPolyvHomeProtocol: onAttach captures it, and the input box, its container
 * and danmu sending all go through it, so without a host every getter returns null and nothing can
 * be sent. onViewCreated wires the editor's send action and subscribes to socket messages, and
 * onDestroy disposes that subscription.
 */
package com.zalnoza.app.study.function.live.polyv.chat;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.easefun.polyv.businesssdk.sub.gif.GifEditText;
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO;
import com.easefun.polyv.commonui.watch.common.IPolyvHomeProtocol;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;

import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天室：展示发言消息，输入框由直播页（IPolyvHomeProtocol）提供，发送的内容同时作为弹幕显示
 */
public class PolyvChatBaseFragment extends Fragment {

    /**
     * Both placeholder listeners only show a coming-soon toast and change no state.
     */
    public View.OnClickListener clickMoreListener = v -> ToastUtils.show("敬请期待~");
    public View.OnClickListener clickRewardListener = v -> ToastUtils.show("敬请期待~");
    /**
     * Appends a fixed emoji character to the host's input box. It does nothing when there is no
     * host input.
     */
    public View.OnClickListener clickEmojiListener = v -> {
        if (getTalk() != null) getTalk().getText().append("😀");
    };

    protected IPolyvHomeProtocol homeProtocol;
    private ScrollView svChat;
    private TextView tvChatMessage;
    private Disposable messageDisposable;
    /**
     * Last keyboard height passed in through softInputHeight(int).
     */
    private int softInputHeight;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the context does not implement the protocol, homeProtocol stays null and getTalk and
        // getInputLayout return null.
        if (context instanceof IPolyvHomeProtocol) {
            homeProtocol = (IPolyvHomeProtocol) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_polyv_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        svChat = view.findViewById(R.id.sv_chat);
        tvChatMessage = view.findViewById(R.id.tv_chat_message);
        // The editor belongs to the host, so the listener is only attached when a host input
        // exists. Both the send and done IME actions send, and returning true consumes the action.
        if (getTalk() != null) {
            getTalk().setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                    send();
                    return true;
                }
                return false;
            });
        }
        // Disposes any earlier subscription first, because onViewCreated runs again when the view
        // is recreated and two subscriptions would print every message twice.
        if (messageDisposable != null) messageDisposable.dispose();
        // Each message is posted to tvChatMessage, so receive touches the view on the UI thread
        // whatever thread the bus emits on.
        messageDisposable = PolyvRxBus.get().toObservable(PolyvSocketMessageVO.class)
                .subscribe(vo -> tvChatMessage.post(() -> receive(vo.getMessage())));
    }

    private void send() {
        // getTalk is non-null here, because send is only reached from the editor listener, which
        // is attached only when the host input exists.
        String text = getTalk().getText().toString().trim();
        // After trimming, blank or whitespace-only input is dropped, so nothing is shown or sent
        // and the input keeps its text.
        if (TextUtils.isEmpty(text)) return;
        // Your own line is shown locally right away with a fixed prefix; it does not come back
        // through receive.
        addMessage("我：" + text);
        if (homeProtocol != null) homeProtocol.sendDanmu(text);
        getTalk().setText("");
        hideSoft();
    }

    /**
     * 只展示发言（SPEAK）消息：{"EVENT":"SPEAK","values":["内容"],"user":{"nick":"昵称"}}
     */
    private void receive(String message) {
        try {
            JSONObject json = new JSONObject(message);
            // Any event type other than SPEAK is ignored.
            if (!"SPEAK".equals(json.optString("EVENT"))) return;
            JSONArray values = json.optJSONArray("values");
            JSONObject user = json.optJSONObject("user");
            // Only the first entry of values is shown. For example, EVENT SPEAK with values [hi]
            // and user nick A becomes the line A：hi. A missing user gives a line that starts with
            // the separator.
            if (values == null || values.length() == 0) return;
            addMessage((user == null ? "" : user.optString("nick")) + "：" + values.optString(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addMessage(String line) {
        // Messages that arrive before onViewCreated has found the view are dropped.
        if (tvChatMessage == null) return;
        // A newline goes only between lines, so the text never starts with an empty line.
        tvChatMessage.append(tvChatMessage.length() == 0 ? line : "\n" + line);
        // The scroll is posted so it runs after the appended text is laid out; scrolling
        // immediately could stop above the new last line.
        svChat.post(() -> svChat.fullScroll(View.FOCUS_DOWN));
    }

    public GifEditText getTalk() {
        // The input box lives in the host page, not in this fragment's layout.
        return homeProtocol == null ? null : homeProtocol.getPageInputText();
    }

    public ViewGroup getInputLayout() {
        // Returns the host's chat input container, or null without a host.
        return homeProtocol == null ? null : homeProtocol.getChatEditContainer();
    }

    public void softInputHeight(int height) {
        softInputHeight = height;
    }

    public void softInputWillShow(FrameLayout container) {
        // The caller owns the container. This shows it and focuses the host input when there is
        // one.
        container.setVisibility(View.VISIBLE);
        if (getTalk() != null) getTalk().requestFocus();
    }

    public void hideSoft() {
        // Without a host input there is nothing to hide. Focus is cleared before the keyboard is
        // hidden using the input's window token.
        if (getTalk() == null) return;
        getTalk().clearFocus();
        InputMethodManager imm = (InputMethodManager) getTalk().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getTalk().getWindowToken(), 0);
    }

    /**
     * 聊天室没有自己的面板需要关闭，返回键交给页面处理
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Nulling the field after disposing lets the check in onViewCreated skip an already
        // disposed subscription.
        if (messageDisposable != null) {
            messageDisposable.dispose();
            messageDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * 聊天室 socket 连接状态
     */
    public static class ConnectStatus {
        /**
         * Both fields are final, so each instance is a fixed pair of a status code and its error,
         * which may be null.
         */
        public final int status;
        public final Throwable error;

        public ConnectStatus(int status, Throwable error) {
            this.status = status;
            this.error = error;
        }
    }

    /**
     * 聊天室的本地类型消息
     */
    public static class EventMessage {
        /**
         * All three fields are final and set once by the constructor.
         */
        public final String channel;
        public final String type;
        public final String message;

        public EventMessage(String channel, String type, String message) {
            this.channel = channel;
            this.type = type;
            this.message = message;
        }
    }
}
