/*
 * Callbacks a match-log row uses to report taps by row position.
 */
package com.k.letter.my_interface;

public interface MatchLogItemChildClickListener {

    void onDeleteClick(int position);

    void onChatClick(int position);

    void onReportClick(int position);

}
