/*
 * Builds and shows the bottom sheet menu from three sources: known feature codes mapped to
 * built-in titles and icons, client-defined items with their own name and icon URL, and section
 * codes paired with URLs. setItemList rebuilds the whole list on each call and can filter and
 * reorder it by a list of codes. It then puts a teams entry first only when multi-team support is
 * on. Binding chooses a routine by the item's concrete type, and each click goes to the matching
 * overload of OnMenuClickListener.
 */
package com.prireria.fannex.timeout.ui.adapter.root;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.appstart.ClientItem;
import com.prireria.fannex.timeout.entity.menu.BaseMenu;
import com.prireria.fannex.timeout.entity.menu.ClientMenu;
import com.prireria.fannex.timeout.entity.menu.FeatureMenu;
import com.prireria.fannex.timeout.entity.menu.SectionMenu;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.ViewHolder> {
    
    private final Context context;
    private final OnMenuClickListener onMenuClickListener;
    private final IPreferenceManager preferenceManager;
    private List<BaseMenu> itemList;

    public BottomSheetAdapter(Context context, OnMenuClickListener onMenuClickListener) {
        this.context = context;
        this.onMenuClickListener = onMenuClickListener;
        // Taken from the app component when the adapter is built. Its multi-team flag is read
        // again on every setItemList call.
        this.preferenceManager = Fannex.getFannex().getAppComponent().providePreferenceManager();
        // The same list object is cleared and refilled by setItemList. It starts empty, so
        // getItemCount is zero before the first call.
        this.itemList = new ArrayList<>();
    }
    
    /**
     * Rebuilds the menu from scratch: features, then client items, then sections; only codes in
     * menuOrder are kept when it is given.
     */
    public void setItemList(@Nullable List<String> features,
                            @Nullable List<ClientItem> clientItems,
                            @Nullable Map<String, String> sectionsUrl,
                            @Nullable List<String> menuOrder) {
        // Clearing first makes each call a full rebuild. items collects the candidates before
        // menuOrder filters them into itemList.
        itemList.clear();

        List<BaseMenu> items = new ArrayList<>();

        if (features != null) {
            Stream.of(features)
                    .forEach(feature -> {
                        // -1 marks a code that has no built-in title and icon; such features are
                        // skipped below.
                        int titleRes = -1;
                        int imageRes = -1;

                        switch (feature) {
                            case "FNX001":
                                titleRes = R.string.fannex_alerts;
                                imageRes = R.drawable.fannex_ic_alert;
                                break;
                            case "GDY001":
                                titleRes = R.string.fannex_game_notes;
                                imageRes = R.drawable.fannex_ic_note;
                                break;
                            case "GDY003":
                                titleRes = R.string.fannex_deals;
                                imageRes = R.drawable.fannex_ic_deal;
                                break;
                            case "GDY010":
                                titleRes = R.string.fannex_map;
                                imageRes = R.drawable.fannex_ic_map;
                                break;
                            case "GDY005":
                                titleRes = R.string.fannex_game_schedule;
                                imageRes = R.drawable.fannex_ic_schedule;
                                break;
                            case "GDY007":
                                titleRes = R.string.fannex_linecharts;
                                imageRes = R.drawable.fannex_ic_linecharts;
                                break;
                            case "GDY006":
                                titleRes = R.string.fannex_standings;
                                imageRes = R.drawable.fannex_ic_standings;
                                break;
                            case "GDY011":
                                titleRes = R.string.fannex_fifty_fifty;
                                imageRes = R.drawable.fannex_ic_fifty;
                                break;
                            case "GDY014":
                                titleRes = R.string.fannex_fan_pics;
                                imageRes = R.drawable.fannex_ic_snapshot;
                                break;
                            case "FNX000":
                                if (!preferenceManager.isMultiTeamSupport()) {
                                    // return ends only this lambda call, skipping the teams
                                    // feature; the remaining features are still processed.
                                    return;
                                }

                                titleRes = R.string.fannex_teams;
                                imageRes = R.drawable.fannex_ic_team;
                                break;
                        }

                        // A code not listed in the switch leaves both values at -1 and adds
                        // nothing.
                        if (titleRes != -1 && imageRes != -1) {
                            items.add(new FeatureMenu(feature, titleRes, imageRes));
                        }
                    });
        }

        if (clientItems != null) {
            // Client items are added as given, with no check on their codes, so menuOrder can
            // place them by their own feature code.
            Stream.of(clientItems)
                    .forEach(custom -> items.add(new ClientMenu(custom.getFeatureCode(), custom.getViewUrl(), custom.getImageUrl(), custom.getName(), custom.getShowWebControls())));
        }

        if (sectionsUrl != null) {
            // Sections are added in the map's iteration order, which is also their final order
            // when menuOrder is null.
            for(Map.Entry<String, String> entry : sectionsUrl.entrySet()) {

                String code = entry.getKey();
                String url = entry.getValue();

                int titleRes;
                int imageRes;

                switch (code) {
                    case "FNX017":
                        titleRes = R.string.fannex_game_list;
                        imageRes = R.drawable.fannex_ic_game;
                        break;
                    case "GDY015":
                        titleRes = R.string.fannex_game_schedule;
                        imageRes = R.drawable.fannex_ic_schedule;
                        break;
                    case "GDY016":
                        titleRes = R.string.fannex_standings;
                        imageRes = R.drawable.fannex_ic_standings;
                        break;
                    case "GDY017":
                        titleRes = R.string.fannex_positions;
                        imageRes = R.drawable.fannex_ic_positions;
                        break;
                    default:
                        // An unmapped section code is skipped without an item, as features are.
                        continue;
                }

                items.add(new SectionMenu(code, url,  titleRes,  imageRes));
            }
        }
        if (menuOrder != null) {

            // menuOrder decides which items stay and in what order: items
            // appear in the order of the codes listed, and unlisted items are dropped.
            for(int i = 0; i < menuOrder.size(); i++) {
                String currentCode = menuOrder.get(i);

                // For example, items with codes A, B, C and menuOrder [C, A] give itemList C then
                // A, and B is dropped. A code listed twice adds nothing the second time, because
                // its items were already removed from items.
                for (int j = 0; j < items.size(); j++) {
                    BaseMenu currentItem = items.get(j);

                    if (currentItem.getCode().equals(currentCode)) {
                        // The index steps back over the removal, so the element that shifts into
                        // index j is checked too and every item with the code is kept.
                        items.remove(currentItem);
                        itemList.add(currentItem);
                        j--;
                    }
                }
            }
        } else {
            itemList.addAll(items);
        }

        // Every teams entry is removed wherever menuOrder placed it, so only the step below
        // decides whether a teams item appears and where.
        List<BaseMenu> team = Stream.of(itemList)
                .filter(item -> item.getCode().equals("FNX000"))
                .collect(Collectors.toList());
        if (!team.isEmpty()) {
            itemList.removeAll(team);
        }

        // With multi-team support on, a teams item is always first, even when neither features nor
        // menuOrder included it. With it off, no teams item appears.
        if (preferenceManager.isMultiTeamSupport()) {
            itemList.add(0, new FeatureMenu("FNX000", R.string.fannex_teams, R.drawable.fannex_ic_team));
        }

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.fannex_item_bottom, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Dispatch goes by concrete type, and any other BaseMenu subclass throws. A new menu type
        // needs its own branch here and its own overload in OnMenuClickListener.
        BaseMenu baseMenu  = itemList.get(i);

        if (baseMenu instanceof FeatureMenu) {
            // The cast inside the lambda picks the FeatureMenu overload of onClick at compile
            // time.
            viewHolder.bindFeatureItem((FeatureMenu) baseMenu, view -> onMenuClickListener.onClick((FeatureMenu) baseMenu));
        } else if (baseMenu instanceof ClientMenu) {
            viewHolder.bindCustomMenuItem((ClientMenu) baseMenu, view -> onMenuClickListener.onClick((ClientMenu) baseMenu));
        } else if (baseMenu instanceof SectionMenu) {
            viewHolder.bindSectionItem((SectionMenu) baseMenu, view -> onMenuClickListener.onClick((SectionMenu) baseMenu));
        } else {
            throw new RuntimeException("Unknown item type");
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView feature_textView;
        private final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            feature_textView = (TextView) itemView.findViewById(R.id.feature_textView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }

        public void bindFeatureItem(FeatureMenu item, View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);

            // getTitleRes holds a string resource id, so setText(int) loads the text from
            // resources.
            feature_textView.setText(item.getTitleRes());
            imageView.setImageResource(item.getImageRes());
        }

        public void bindCustomMenuItem(ClientMenu item, View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);

            feature_textView.setText(item.getName());

            // When the icon URL is missing or empty, the image is cleared so a recycled row does
            // not keep the previous item's icon.
            if (item.getIconUrl() != null && !item.getIconUrl().isEmpty()) {
                Picasso.with(context)
                        .load(item.getIconUrl())
                        .into(imageView);
            } else {
                imageView.setImageDrawable(null);
            }
        }

        public void bindSectionItem(SectionMenu item, View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);

            feature_textView.setText(item.getTitleRes());
            imageView.setImageResource(item.getImageRes());


        }

    }

    /**
     * There is one overload per menu type, and onBindViewHolder picks which one is called through
     * its casts.
     */
    public interface OnMenuClickListener {

        void onClick(FeatureMenu item);
        void onClick(ClientMenu item);
        void onClick(SectionMenu item);

    }
}
