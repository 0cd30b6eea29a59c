/*
 * Spring component that tells whether the running environment has the devlocal profile active, and
 * shows that result in JSON under the name isDevLocal.
 */
package br.com.ralronex.oxy.repository;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.Profiles;
import org.springframework.stereotype.Component;

@Component
@AllArgsConstructor
public class AppParams {

    @Autowired
    private ConfigurableEnvironment environment;

    @JsonProperty("isDevLocal")
    public boolean isDevLocal() {
        // The profiles are checked again on each call, not cached.
        return environment.acceptsProfiles(Profiles.of("devlocal"));
    }
}
