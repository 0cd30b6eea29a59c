/*
 * Describes one API endpoint and builds its full request URL from it. getStringURL picks a local
 * or a cloud base address using AppParams, then fills in the path variables, then adds the query
 * string. Both steps throw EloValidationException naming every value that is missing. When no host
 * is given to the constructor, the host is read from the current servlet request on first use.
 * Equality and hash code depend only on id.
 */
package br.com.ralronex.oxy.repository.dto;

import br.com.ralronex.console.dto.Modulo;
import br.com.ralronex.core.exception.EloValidationException;
import br.com.ralronex.oxy.repository.AppParams;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@Getter
@Setter
@ToString(of={"id", "nome", "modulo"})
@EqualsAndHashCode(of={"id"})
@Slf4j
public class APIDTO {

    private UUID id;

    private String nome;

    private Modulo modulo;

    private String url;

    private boolean paginado;

    private List<PathVariableDTO> pathVariables = new ArrayList<>();

    private List<QueryAPIParamDTO> queryParams = new ArrayList<>();

    private List<MetadataDTO> fieldsMetaData = new ArrayList<>();

    private String host;

    public APIDTO(String host) {
        this.host = host;
    }

    public APIDTO() {}

    public String getHost() {
        // Lazy load: fromCurrentRequestUri needs a request bound to the current thread, so a null
        // host outside a request cannot be resolved.
        if (Objects.isNull(host)) loadUrlContext();

        return host;
    }

    public void loadUrlContext() {
        this.host = ServletUriComponentsBuilder.fromCurrentRequestUri().build().getHost();
    }

    public String getStringURL(AppParams appParams) {
        String uri;
        if (appParams.isDevLocal()) uri = getLocalURL();
        else uri = getCloudURL();

        // Placeholders are filled first, so the query string is added after the finished path.
        uri = buildPathVariables(uri);

        uri = buildQueryParams(uri);

        return uri;
    }

    @JsonIgnore
    private String getCloudURL() {
        String uri = "https://" + getHost() + Optional.ofNullable(getModulo().getUri())
                .map(u -> "/" + u + "-api").orElse("") + getUrl();
        // Every "localhost" in the whole URI is replaced, not only the one in the host.
        if (uri.contains("localhost")) uri = uri.replace("localhost", "api-server.example");
        return uri;
    }

    @JsonIgnore
    private String getLocalURL() {
        return "http://" + getHost() + ":4200" + Optional.ofNullable(getModulo().getUri())
                .map(u -> "/" + u + "-api").orElse("") + getUrl();
    }

    private String buildPathVariables(String uri) {
        if (getPathVariables().isEmpty()) return uri;

        // Every path variable is required. A null, empty or whitespace-only value counts as blank.
        List<PathVariableDTO> blankValues = getPathVariables().stream().filter(pv -> StringUtils.isBlank(pv.getValue()))
                .collect(Collectors.toList());

        if (!blankValues.isEmpty()) {
            String names = blankValues.stream().map(PathVariableDTO::getNome).collect(Collectors.joining(", "));
            throw new EloValidationException(String.format("Os path variables não foram informados (%s)", names));
        }

        // Each "{nome}" is replaced wherever it appears, and the value goes in unencoded. For
        // example, "/contas/{id}" with id=7 becomes "/contas/7".
        for (PathVariableDTO pv : getPathVariables())
            uri = uri.replace(String.format("{%s}", pv.getNome()), pv.getValue());

        return uri;
    }
    private String buildQueryParams(String uri) {
        if (getQueryParams().isEmpty()) return uri;

        // Only required parameters cause a failure. Optional ones with blank values are left out
        // below.
        List<QueryAPIParamDTO> blankValues = getQueryParams().stream()
                .filter(qp -> qp.isRequerido() && StringUtils.isBlank(qp.getValue())).collect(Collectors.toList());

        if (!blankValues.isEmpty()) {
            String names = blankValues.stream().map(QueryAPIParamDTO::getNome).collect(Collectors.joining(", "));
            throw new EloValidationException(String.format("Os query params não foram informados (%s)", names));
        }

        String tempUri;
        // If the URL already has a query, the new pairs are joined with "&" instead.
        if (uri.contains("?")) tempUri = uri + "&";
        else tempUri = uri + "?";

        // Example: a=1, an optional b left blank, and c=x give "?a=1&c=x". Values are not encoded.
        return tempUri + getQueryParams().stream().filter(qp -> StringUtils.isNotBlank(qp.getValue()))
                .map(qp -> qp.getNome() + "=" + qp.getValue()).collect(Collectors.joining("&"));
    }
}
