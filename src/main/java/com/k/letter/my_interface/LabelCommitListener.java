package com.k.letter.my_interface;

import java.util.List;

/**
 * The labels chosen in the label dialog.
 */
public interface LabelCommitListener {

    void onCommitClick(List<String> labels);

}
