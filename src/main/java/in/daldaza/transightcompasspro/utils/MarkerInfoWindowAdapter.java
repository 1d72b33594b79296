/*
 * Info-window adapter whose content is fixed when it is built. The map calls getInfoWindow and
 * gets null, then getInfoContents builds a fresh view from inflate_info_window, filled with the
 * stored values. Because nothing is read from the Marker argument, every marker using this adapter
 * shows the same vehicle's details.
 */
package in.daldaza.transightcompasspro.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import in.daldaza.transightcompasspro.R;

/**
 * Info window of one vehicle's marker on the map view: number, ignition, speed, time and address
 * inside the map's default frame.
 */
public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final String vehicleNumber;
    /**
     * Boxed, and null leaves the ignition image unset.
     */
    private final Boolean ignition;
    private final String speed;
    private final String time;
    private final String address;
    private final Context context;

    public MarkerInfoWindowAdapter(String vehicleNumber, Boolean ignition, String speed, String time,
                                   String address, Context context) {
        this.vehicleNumber = vehicleNumber;
        this.ignition = ignition;
        this.speed = speed;
        this.time = time;
        this.address = address;
        this.context = context;
    }

    /**
     * Null keeps the default frame, which then asks getInfoContents.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Inflated with a null parent because the map takes the returned view and renders it
        // itself, and a new view is built on each call.
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_info_window, null);
        ((TextView) view.findViewById(R.id.vehicleNameTv)).setText(vehicleNumber);
        ((TextView) view.findViewById(R.id.speedTv)).setText(speed);
        ((TextView) view.findViewById(R.id.timeTv)).setText(time);
        ((TextView) view.findViewById(R.id.addressTv)).setText(address);
        // A null ignition shows no icon.
        if (ignition != null) {
            ((ImageView) view.findViewById(R.id.ignitionIv))
                    .setImageResource(ignition ? R.drawable.ic_ignon : R.drawable.ic_ignoff);
        }
        return view;
    }
}
