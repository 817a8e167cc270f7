/*
 * Builds an on-screen keyboard of 26 letter and 10 digit buttons, plus delete and clear buttons.
 * The constructor inflates the grid, adds one button per label and attaches the layout, and the
 * callbacks are set afterwards through setOnChange, setOnClean and setOnBack. A key click passes
 * its label to on_change inside Luwa launch_on_ui, delete calls on_back and clear calls on_clean.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.almedor.naga.Luwa
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtvsm.databinding.ItemKeyboardBtnBinding
import com.movie.androidtvsm.databinding.KeyboardGridViewBinding

class KeyboardGridView : LinearLayout {

    /**
     * All three callbacks are lateinit, so a click before the matching setter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var on_change: (str: String) -> Unit
    private lateinit var on_clean: (str: String) -> Unit
    private lateinit var on_back: (str: String) -> Unit

    private lateinit var binding: KeyboardGridViewBinding

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int = 0)
            : super(context, attrs, defStyle) {
        this.binding = KeyboardGridViewBinding.inflate(LayoutInflater.from(context))
        render_key_board()
        addView(binding.root)
    }

    fun setOnChange(onChange: (str: String) -> Unit) {
        this.on_change = onChange
    }

    fun setOnClean(onClean: (str: String) -> Unit) {
        this.on_clean = onClean
    }

    fun setOnBack(onBack: (str: String) -> Unit) {
        this.on_back = onBack
    }


    fun render_key_board() {
        val arr = mutableListOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
                "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
                "U", "V", "W", "X", "Y", "Z", "1", "2", "3", "4",
                "5", "6", "7", "8", "9", "0").reversed()
        // Keys are inserted at position 0, so the reversed list ends up in original order
        arr.forEach { str ->
            val binding = ItemKeyboardBtnBinding.inflate(LayoutInflater.from(context))
            binding.label.text = str
            binding.root.set_on_click_listener_and_set_focusable {
                Luwa.instance.launch_on_ui{
                    on_change(str)
                }

            }
            // Trace: 0 goes in first, then 9 lands in front of it, and so on until A is at the
            // front.
            this.binding.keyBoardGridView.addView(binding.root, 0)
        }
        binding.btnDel.set_on_click_listener_and_set_focusable {
            // on_back gets the listener argument's toString(), not a key label.
            on_back(it.toString())
        }
        binding.btnCleanUp.set_on_click_listener_and_set_focusable {
            on_clean(it.toString())
        }
    }

}
