package com.talravik.boxofficeinfo.adapters;

import android.content.Context;

import com.talravik.boxofficeinfo.models.castcrew.Cast;
import com.talravik.boxofficeinfo.models.castcrew.Crew;

import java.util.ArrayList;

/**
 * The movie twin of TvCastCrewAdapter: a movie's cast or crew (the other list null), five rows
 * outside CastCrewActivity, a tap opens the person. Movie credits are TV credits in shape, so the
 * same lists are shown by the same code.
 */
public class CastCrewAdapter extends TvCastCrewAdapter {

    @SuppressWarnings("unchecked")
    public CastCrewAdapter(Context context, ArrayList<Cast> movieCast, ArrayList<Crew> movieCrew) {
        super(context, (ArrayList) movieCast, (ArrayList) movieCrew);
    }
}
