/*
 * Shows the messages of one C2C conversation, whose id comes from the route extras, as a list the
 * user pages through by pulling down. Setup goes on only when the conversation has a last message;
 * it builds the refresh layout, list and adapter, then fetches a first page of up to 20 messages.
 * Each page is reversed before display, and the lastMsg field carries the paging anchor from one
 * fetch to the next.
 */
package com.k.letter.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.util.SpacesItemDecoration;
import com.dlhh.hh4.R;
import com.k.letter.adapter.SysMsgAdapter;
import com.k.letter.databinding.ActivitySysMsgBinding;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类描述：系统消息界面
 */
@Route(path = "/app/sys_msg_activity")
public class MM_SysMsgActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    public ActivitySysMsgBinding sysMsgBinding;
    //系统消息会话
    public TIMConversation sysConversation;
    public SysMsgAdapter msgAdapter;
    //记录消息列表最后一条消息
    public TIMMessage lastMsg;
    //系统消息会话id，由路由传入
    @Autowired(name = "sys_conversation_id")
    public String sys_conversation_id;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTextBlack();
        // Injection must run before init, because init reads sys_conversation_id to look up the
        // conversation.
        ARouter.getInstance().inject(this);
        sysMsgBinding = DataBindingUtil.setContentView(this, R.layout.activity_sys_msg);
        // 返回
        sysMsgBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        init();
    }
    private void init() {
        //这个方法 sys_conversation_id 是对方的ID
        sysConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, sys_conversation_id);
        // With no last message, the method returns before the refresh delegate and adapter are
        // set, so the screen stays empty and pulling down fetches nothing.
        if (sysConversation.getLastMsg() == null) {
            //如果系统消息为空，直接return
            return;
        }
        initRefreshLayout();
        initRCVAndSysMsgAdapter();
        getSysMsg();
    }
    /**
     * 初始化消息列表和适配器
     */
    private void initRCVAndSysMsgAdapter() {
        msgAdapter = new SysMsgAdapter();
        sysMsgBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sysMsgBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(0, 10));
        sysMsgBinding.recyclerView.setAdapter(msgAdapter);
    }

    /**
     * 初始化刷新layout
     */
    private void initRefreshLayout() {
        sysMsgBinding.refreshLayout.setDelegate(this);
        // Loading at the bottom is hidden here and also refused by
        // onBGARefreshLayoutBeginLoadingMore, so only pull-down fetches.
        sysMsgBinding.refreshLayout.setIsShowLoadingMoreView(false);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setPullDownRefreshText("下拉加载更多消息");
        refreshViewHolder.setRefreshingText("加载中...");
        refreshViewHolder.setReleaseRefreshText("松开加载");
        sysMsgBinding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 获取系统消息
     */
    private void getSysMsg() {
        //sysConversation是系统会话
        sysConversation.getMessage(20, lastMsg, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                // The spinner is stopped on failure as well, so a failed pull-down is not left
                // spinning.
                sysMsgBinding.refreshLayout.endRefreshing();
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                sysMsgBinding.refreshLayout.endRefreshing();
                // An empty page leaves lastMsg unchanged, so the next pull asks again from the
                // same anchor.
                if (timMessages.size() <= 0) {
                    //如果没有系统消息，就什么都不做
                    return;
                }
                //新拿到的消息
                List<TIMMessage> reversedMessages = new ArrayList<>(timMessages);
                // A page received as [A, B, C] is shown as [C, B, A].
                Collections.reverse(reversedMessages);
                // A null lastMsg marks the first page: the list is replaced and scrolled to its
                // final row, A in that example. Later pages go above the rows already shown.
                // Either way, lastMsg then becomes C, the last element of the page as received.
                if (lastMsg == null) {
                    //如果最后一条消息为空
                    msgAdapter.setList(reversedMessages);
                    sysMsgBinding.recyclerView.scrollToPosition(msgAdapter.getData().size() - 1);
                } else {
                    //如果最后一条消息有消息，就把消息置顶
                    msgAdapter.addData(0, reversedMessages);
                }
                //更新消息值
                lastMsg = timMessages.get(timMessages.size() - 1);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Each pull-down asks for one more page from the stored lastMsg.
        getSysMsg();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load is starting, so nothing loads from the
        // bottom.
        return false;
    }


}
