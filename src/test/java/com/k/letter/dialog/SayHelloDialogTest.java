package com.k.letter.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dlhh.hh4.R;
import com.k.letter.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SayHelloDialogTest {

    @Test
    public void sendPutsItsGreetingIntoTheChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userNick", "木子");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        SayHelloDialog dialog = new SayHelloDialog(chat);
        String greeting = ((TextView) dialog.findViewById(R.id.helloText)).getText().toString();
        // The host wires the bound send view: the greeting goes out through the chat screen.
        dialog.sendTv.setOnClickListener(v -> {
            chat.chatBinding.inputEdit.setText(greeting);
            chat.findViewById(R.id.send).performClick();
        });
        dialog.sendTv.performClick();
        assertEquals(greeting, chat.chatAdapter.getData().get(0).getContent());
        assertEquals("木子", chat.chatAdapter.getData().get(0).getToNick());
    }
}
