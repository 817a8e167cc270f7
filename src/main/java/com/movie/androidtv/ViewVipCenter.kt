/*
 * Shows a membership center with two tabs of four price cards each, one tab per plan kind.
 * load_data fetches both plan groups and the user from the server, stores them in fields and calls
 * render, which rebuilds the whole view from that state. cur_page picks the tab and cur_index
 * picks the card, and clicks and focus changes update both before rendering again. A card click
 * asks for confirmation, sends the purchase request for the current tab's kind and then reloads
 * the data, so the shown user info follows the purchase.
 */
package com.movie.androidtv

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa
import com.almedor.naga.LuwaRequest
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtv.dialog.ConfirmDialog
import com.movie.androidtv.entity.BaseModel
import com.movie.androidtv.entity.Group
import com.movie.androidtv.entity.User
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.ItemVipCardBinding
import com.movie.androidtvsm.databinding.PageVipCenterBinding
import okhttp3.internal.immutableListOf

/**
 * The non-null assertion on context means passing a null context throws before the view is built.
 */
class ViewVipCenter @JvmOverloads constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    FrameLayout(context!!, attrs, defStyleAttr), IViewStackLifecycle {

    /**
     * Position 0 to 3 in each four-item price list, and also the index into the
     * day/week/month/year kinds in item_click.
     */
    var cur_index = 0
    /**
     * Stored by setOnChange, but nothing in this class reads it.
     */
    private var on_change: ((item: String) -> Unit)? = null
    var group: Group = Group()
    var groupSuperVip: Group = Group()
    var user: User = User()
    /**
     * Either "group" or "groupSuperVip"; render compares against these exact strings to choose
     * prices, tab styling and the highlighted card.
     */
    var cur_page = "group"
    /**
     * Replaced on every render by the price at cur_index in the current tab's list, so this
     * initial value only holds until the first render.
     */
    var cur_money = "28"

    constructor(context: Context) : this(context, null, 0)

    /**
     * The first render uses the empty default Group and User, because load_data runs as a
     * coroutine and renders again only after the response arrives.
     */
    init {
        load_data()
        render()
    }

    /**
     * Nothing is sent until the dialog is confirmed; after the request the data is reloaded so the
     * user panel shows the new membership.
     */
    fun buy_vip(kind: String) {
        context?.let {
            ConfirmDialog.Builder(it).create(message = "确定开通?") {
                Luwa.instance.launch_on_ui {
                    LuwaRequest.auth_get("/movie/user/buy_vip", mapOf("kind" to kind))
                    load_data()
                    Luwa.instance.toast("开通成功")
                }
            }.show()
        }
    }

    /**
     * Same flow as buy_vip, posting to the super-plan endpoint.
     */
    fun buy_super_vip(kind: String) {
        context?.let {
            ConfirmDialog.Builder(it).create(message = "确定开通?") {
                Luwa.instance.launch_on_ui {
                    LuwaRequest.auth_get("/movie/user/buy_super_vip", mapOf("kind" to kind))
                    load_data()
                    Luwa.instance.toast("开通成功")
                }
            }.show()
        }
    }

    /**
     * Reloads whenever the view stack resumes this view, so the data stays current after returning
     * from pages such as recharge.
     */
    override fun onResume() {
        load_data()
    }

    /**
     * Each of the three keys must be present and convert to an entity; the non-null assertions
     * throw inside the coroutine otherwise, and then no render happens.
     */
    fun load_data() {
        Luwa.instance.launch_on_ui {
            val ele = LuwaRequest.auth_get_ret_json_element("/movie/user/vip_info")
            group = BaseModel.to_ent(ele.asJsonObject.get("group"), Group::class.java)!!
            groupSuperVip =
                BaseModel.to_ent(ele.asJsonObject.get("groupSuperVip"), Group::class.java)!!
            user = BaseModel.to_ent(ele.asJsonObject.get("user"), User::class.java)!!
            render()
        }
    }

    fun setOnChange(onChange: ((item: String) -> Unit)) {
        on_change = onChange
    }

    fun on_recharge() {
        // The safe call makes this do nothing when no PageMain instance exists.
        PageMain.ins?.view_stack?.push(RouterInfo("PageRecharge"))
    }

    /**
     * Called after every state change; all listeners are attached again on each pass because the
     * whole layout is rebuilt from the fields.
     */
    fun render() {
        LineKeep.of_view(this) {
            h(PageVipCenterBinding::inflate) { binding ->
                with(binding) {
                    this.chipAppbar.pageTitle.setText("会员中心")
                    // Order is day, week, month, year, matching the kinds list in item_click, so
                    // an index chooses both a price and a purchase kind.
                    var prices_vip = immutableListOf(
                        this@ViewVipCenter.group.group_points_day,
                        this@ViewVipCenter.group.group_points_week,
                        this@ViewVipCenter.group.group_points_month,
                        this@ViewVipCenter.group.group_points_year
                    )
                    var prices_super = immutableListOf(
                        this@ViewVipCenter.groupSuperVip.group_points_day,
                        this@ViewVipCenter.groupSuperVip.group_points_week,
                        this@ViewVipCenter.groupSuperVip.group_points_month,
                        this@ViewVipCenter.groupSuperVip.group_points_year
                    )

                    // Example: cur_page "groupSuperVip" and cur_index 2 make cur_money the super
                    // group's monthly points as a string.
                    if (this@ViewVipCenter.cur_page == "group") {
                        this@ViewVipCenter.cur_money = prices_vip[this@ViewVipCenter.cur_index].toString()
                    } else {
                        this@ViewVipCenter.cur_money = prices_super[this@ViewVipCenter.cur_index].toString()
                    }

                    this.chipVipInfo.also {
                        it.user = this@ViewVipCenter.user
                        it.render()
                    }

                    // Only the active tab gets the "on" background and the green text; the other
                    // gets the "off" look.
                    if (cur_page == "group") {
                        labelGroup.setBackgroundResource(R.mipmap.btn_top_on)
                        labelGroup.setTextColor(Color.parseColor("#016E2C"))
                        labelGroupSuperVip.setTextColor(Color.parseColor("#bababa"))
                        labelGroupSuperVip.setBackgroundResource(R.mipmap.btn_top_off)
                    } else {
                        labelGroup.setBackgroundResource(R.mipmap.btn_top_off)
                        labelGroupSuperVip.setBackgroundResource(R.mipmap.btn_top_on)
                        labelGroup.setTextColor(Color.parseColor("#bababa"))
                        labelGroupSuperVip.setTextColor(Color.parseColor("#016E2C"))
                    }

                    labelGroup.set_on_click_listener_and_set_focusable {
                        cur_page = "group"
                        this@ViewVipCenter.render()
                    }

                    labelGroupSuperVip.set_on_click_listener_and_set_focusable {
                        cur_page = "groupSuperVip"
                        this@ViewVipCenter.render()
                    }

                    // The listener ignores hasF, so both gaining and losing focus switch the tab
                    // and render again.
                    this.labelGroup.setOnFocusChangeListener({ view, hasF ->
                        cur_page = "group"
                        this@ViewVipCenter.render()
                    })

                    this.labelGroupSuperVip.setOnFocusChangeListener({ view, hasF ->
                        cur_page = "groupSuperVip"
                        this@ViewVipCenter.render()
                    })

                    this.listView.let { listView ->
                        val month_list = listOf<Int>(1, 3, 6, 12)
                        val name_list = listOf<String>("月卡", "季卡", "半年卡", "年卡")
                        each(listView, prices_vip) { item, index ->
                            var price = prices_vip[index]
                            // Each card's key joins its index and price; the super list below adds
                            // a "super-" prefix so its keys differ from these.
                            h(ItemVipCardBinding::inflate, "$index-$price") {
                                // The price is divided by the month count for that slot, e.g. 28
                                // at index 1 gives 28 / 3, formatted as "9.33".
                                var price_str = "%.2f".format(price.toFloat() / month_list[index])
                                // Every card starts with the unselected background; the check at
                                // the end of this block swaps in the selected one.
                                it.bg.setImageResource(R.mipmap.bg_unselect)
                                it.title.setText("VIP" + name_list[index])
                                it.price.setText("${prices_vip[index]}")
                                it.priceLabel.setText("${price_str}元/月")

                                // A click does not set cur_page, so item_click buys from whichever
                                // tab was last set, normally by this card's focus listener.
                                it.root.set_on_click_listener_and_set_focusable {
                                    this@ViewVipCenter.cur_money = prices_vip[index].toString()
                                    this@ViewVipCenter.cur_index = index
                                    this@ViewVipCenter.render()
                                    item_click()
                                }

                                // Focus alone selects the card and forces the VIP tab, so moving
                                // focus between the lists also switches cur_page.
                                it.root.setOnFocusChangeListener({ view, hasF ->
                                    if (hasF) {
                                        this@ViewVipCenter.cur_money = prices_vip[index].toString()
                                        this@ViewVipCenter.cur_index = index
                                        this@ViewVipCenter.cur_page = "group";
                                        this@ViewVipCenter.render()
                                    }
                                })

                                // Both the index and the tab must match; otherwise the card at the
                                // same index in the other list would be highlighted too.
                                if (this@ViewVipCenter.cur_index == index && this@ViewVipCenter.cur_page == "group") {
                                    it.bg.setImageResource(R.mipmap.bg_select)
                                }
                            }
                        }
                    }

                    this.listView2.let { listView ->
                        val month_list = listOf<Int>(1, 3, 6, 12)
                        val name_list = listOf<String>("月卡", "季卡", "半年卡", "年卡")
                        each(listView, prices_super) { item, index ->
                            var price = prices_super[index]
                            // Builds the same card layout as the VIP list, with super prices and a
                            // different title prefix.
                            h(ItemVipCardBinding::inflate, "super-$index-$price") {
                                var price_str = "%.2f".format(price.toFloat() / month_list[index])
                                it.bg.setImageResource(R.mipmap.bg_unselect)
                                it.title.setText("钻石" + name_list[index])
                                it.price.setText("${prices_super[index]}")
                                it.priceLabel.setText("${price_str}元/月")

                                it.root.set_on_click_listener_and_set_focusable {
                                    this@ViewVipCenter.cur_money = prices_super[index].toString()
                                    this@ViewVipCenter.cur_index = index
                                    this@ViewVipCenter.render()
                                    item_click()
                                }

                                // Mirrors the VIP card listener but forces cur_page to the super
                                // tab.
                                it.root.setOnFocusChangeListener({ view, hasF ->
                                    if (hasF) {
                                        this@ViewVipCenter.cur_money = prices_super[index].toString()
                                        this@ViewVipCenter.cur_index = index
                                        this@ViewVipCenter.cur_page = "groupSuperVip";
                                        this@ViewVipCenter.render()
                                    }
                                })

                                if (this@ViewVipCenter.cur_index == index && this@ViewVipCenter.cur_page == "groupSuperVip") {
                                    it.bg.setImageResource(R.mipmap.bg_select)
                                }
                            }
                        }
                    }

                    // Opens the recharge page on the main view stack through on_recharge.
                    this.recharge.set_on_click_listener_and_set_focusable {
                        this@ViewVipCenter.on_recharge()
                    }
                }
            }
        }
    }

    fun item_click() {
        // Mapped by cur_index, so index 3 buys "year" for the current tab.
        val kinds = listOf("day", "week", "month", "year")
        if (this@ViewVipCenter.cur_page == "group") {
            buy_vip(kinds[this@ViewVipCenter.cur_index])
        } else {
            buy_super_vip(kinds[this@ViewVipCenter.cur_index])
        }
    }

}
